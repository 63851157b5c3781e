// Stand-in for the app-set SDK's task continuation (not served here).
package tasks;

public interface TaskContinuation {
    Object handleTaskResult(PendingTask task);
}
