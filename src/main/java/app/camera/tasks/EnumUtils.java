package app.camera.tasks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnumUtils {
    /**
     * Wraps values in an EnumEntries list; a null array fails the parameter check.
     */
    public static final EnumEntries enumEntries(Enum[] values) {
        Intrinsics.checkNotNullParameter(values, "entries");
        return EnumEntriesKt.enumEntries(values);
    }
}
