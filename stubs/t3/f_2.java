// Stand-in for WorkManager's Data (not served here): b is its log tag.
package t3;

public final class f_2 {
    public static final String b = "Data";
}
