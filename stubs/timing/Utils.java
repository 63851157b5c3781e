// Stand-in for Firebase Installations' Utils (not served here): the shared instance built on a clock; pattern
// is its id pattern, unset here.
package timing;

import java.util.regex.Pattern;

import clocks.ClockSource;

public final class Utils {
    public static Pattern pattern;
    public static Utils instance;
    public final ClockSource clock;

    public Utils(ClockSource clock) {
        this.clock = clock;
    }
}
