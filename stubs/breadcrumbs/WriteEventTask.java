// Stand-in for Firebase Crashlytics' breadcrumb write task (not served here): it logs the breadcrumb.
package breadcrumbs;

import android.util.Log;

public class WriteEventTask implements Runnable {
    public final EventRecorder recorder;
    public final long time;
    public final String message;
    public final int kind;

    public WriteEventTask(EventRecorder recorder, long time, String message, int kind) {
        this.recorder = recorder;
        this.time = time;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", time + " " + message);
    }
}
