// Stand-in for CameraX's internal FutureCallback (onSuccess, onFailure), the
// callback that app.tasks.TaskRunner kind 0 (CameraX Futures.CallbackListener) delivers to.
package app.tasks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
