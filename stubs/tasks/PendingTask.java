// Stand-in for play-services-tasks' internal Task implementation as the app-set SDK's code (not served
// here) handles it: success, cancellation and failure.
package tasks;

public class PendingTask {
    public boolean canceled;
    public boolean complete;
    public Object result;
    public Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
