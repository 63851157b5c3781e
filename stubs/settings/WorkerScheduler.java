// Stand-in for the measurement SDK's worker scheduler (thread check), TaskRunner kind 21.
package settings;

public class WorkerScheduler {
    public void checkOnWorkerThread() {
    }
}
