// Stand-in for Firebase Installations' Utils (not served here): the shared instance built on a clock; pattern
// is its id pattern, unset here.
package timing;

import java.util.regex.Pattern;

import clocks.ClockSource;

public final class RandomAccessValues {
    public static Pattern pattern;
    public static RandomAccessValues instance;
    public final ClockSource clock;

    public RandomAccessValues(ClockSource clock) {
        this.clock = clock;
    }
}
