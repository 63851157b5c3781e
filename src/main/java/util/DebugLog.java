package util;

import android.util.Log;

/**
 * The app's debug log: lines are written only while enabled, which MainApp switches off at start.
 */
public final class DebugLog {
    public static boolean enabled;

    private DebugLog() {
    }

    public static String tag() {
        return "QrScanner";
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(tag(), message);
        }
    }
}
