// Stand-in for the ads SDK's logger: warnings and errors go to the log.
package adslog;

import android.util.Log;

public final class Logger2 {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
