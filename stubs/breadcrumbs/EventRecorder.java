// Stand-in for Firebase Crashlytics' breadcrumb recorder (not served here): its start time and disk worker.
package breadcrumbs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventRecorder {
    public long startTime;
    public final Workers workers = new Workers();

    public static class Workers {
        public ExecutorService diskWrite = Executors.newSingleThreadExecutor();
    }
}
