// Stand-in for play-services-measurement's list of its flags (not served here); no flags are registered.
package settings;

import java.util.Collections;
import java.util.List;

public final class FlagDefaults {
    public static final List entries = Collections.emptyList();
}
