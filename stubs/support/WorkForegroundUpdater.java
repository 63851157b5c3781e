// Stand-in for WorkManager's WorkForegroundUpdater task executor (package-private), TaskRunner kind 4.
package support;

import java.util.concurrent.Executor;

public class WorkForegroundUpdater {
    public Executor taskExecutor;
}
