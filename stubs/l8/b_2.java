// Stand-in for Firebase Crashlytics (FirebaseCrashlytics.getInstance().recordException(e)), which is not
// part of this build: a recorded exception goes to the log under the tag "Crashlytics".
package l8;

import android.util.Log;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        Log.w("Crashlytics", "recorded exception", throwable);
    }
}
