// Stand-in for the ads SDK's client logger (the ads SDK is not served here): lines go to the log.
package i5;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void j(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
