// Stand-in for the ads SDK's internal logger: errors go to the log.
package adsinternal;

import android.util.Log;

public final class InternalLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
