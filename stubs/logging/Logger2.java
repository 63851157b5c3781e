// Stand-in for the ads SDK's internal logger (not served here): errors go to the log.
package logging;

import android.util.Log;

public final class Logger2 {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
