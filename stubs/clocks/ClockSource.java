// Stand-in for Firebase Installations' SystemClock (not served here): the shared instance; the int is the R8
// merge's kind.
package clocks;

public final class ClockSource {
    public static ClockSource instance;
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
