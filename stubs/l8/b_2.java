// Stand-in for Firebase Crashlytics (FirebaseCrashlytics.getInstance().recordException), at the name the app
// uses (Crashlytics is not served here): recorded errors go to the log.
package l8;

import android.util.Log;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** The instance (getInstance). */
    public static b_2 a() {
        return INSTANCE;
    }

    /** Records a non-fatal error (recordException). */
    public void b(Throwable throwable) {
        Log.e("Crashlytics", "recorded exception", throwable);
    }
}
