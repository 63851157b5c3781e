// Stand-in for the measurement SDK's core ("scion"): scheduler, log, context, config, service link and
// event recorder, as TaskRunner kinds 21-27 use them; plain (events go to the log).
package settings;

import android.content.Context;

public class MeasurementCore {
    public WorkerScheduler scheduler = new WorkerScheduler();
    public EventLog log = new EventLog();
    public Context context;
    public Config config = new Config();
    public EventRecorder eventRecorder = new EventRecorder();
    public ServiceLink link;

    public static void ensureInitialized(Object component) {
    }

    public static void ensureRegistered(Object component) {
    }

    public ServiceLink serviceLink() {
        return link;
    }

    public static final class Config {
        public boolean isEnabled(String appId, Object flag) {
            return false;
        }
    }
}
