package app.util;

import android.util.Log;

import java.util.Map;

/**
 * The app's analytics front. The analytics SDK is not part of this build: each event and its
 * parameters go to the log under the tag "Analytics".
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i("Analytics", params == null ? name : name + " " + params);
    }
}
