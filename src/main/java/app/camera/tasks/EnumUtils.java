package app.camera.tasks;

public abstract class EnumUtils {
    /**
     * Wraps values in an EntryList; a null array fails the parameter check.
     */
    public static final enums.EntryList enumEntries(Enum[] values) {
        checks.ParameterChecks.checkNotNull(values, "entries");
        return new enums.EntryList(values);
    }
}
