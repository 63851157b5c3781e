// Stand-in for the app-set SDK's task-combining continuation (not served here).
package tasks;

public interface TaskFactory {
    PendingTask toTask(Object value);
}
