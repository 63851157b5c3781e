// Stand-in for WorkManager's SerialExecutor scheduling (scheduleNext, package-private), TaskRunner kind 3.
package support;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
