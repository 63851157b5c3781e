// Stand-in for Firebase Crashlytics' event persister: plain, the event goes to the log.
package events;

import android.util.Log;
import reports.EventMetadata;

public class EventWriter {
    public void persistEvent(Throwable error, Thread thread, String type, EventMetadata metadata, boolean fatal) {
        Log.w("FirebaseCrashlytics", type + " in session " + metadata.sessionId, error);
    }
}
