// Stand-in for WorkManager's ConstraintTracker current state (package-private), TaskRunner kind 2.
package trackers;

public class ConstraintTracker {
    public Object currentState;
}
