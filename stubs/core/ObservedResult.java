// Stand-in for CameraX's internal LiveDataObservable.Result (its value).
package core;

public class ObservedResult {
    public StateValue value;
}
