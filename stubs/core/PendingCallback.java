// Stand-in for CameraX's internal pending surface callback (invoke).
package core;

public interface PendingCallback {
    void invoke();
}
