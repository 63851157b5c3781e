// Stand-in for WorkManager's ConstraintController private state (current value, callback) and its
// updateCallback, TaskRunner kind 2.
package constraints;

public class ConstraintController {
    public Object currentValue;
    public Object callback;

    public void updateCallback(Object callback, Object value) {
    }
}
