// Stand-in for WorkManager's Data, whose log tag is private: TAG.
package work;

public final class Data {
    public static final String TAG = "Data";
}
