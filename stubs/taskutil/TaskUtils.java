// Stand-in for the task helpers the app-set SDK (not served here) calls: all of several tasks, a failed task.
package taskutil;

import java.util.List;

import tasks.PendingTask;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static PendingTask whenAll(List tasks) {
        PendingTask all = new PendingTask();
        all.complete = true;
        for (Object task : tasks) {
            PendingTask each = (PendingTask) task;
            if (each.getException() != null && all.exception == null) {
                all.exception = each.getException();
            }
        }
        return all;
    }

    public static PendingTask failed(Exception exception) {
        PendingTask task = new PendingTask();
        task.complete = true;
        task.exception = exception;
        return task;
    }
}
