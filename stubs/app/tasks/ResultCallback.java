// Stand-in for CameraX's internal FutureCallback (onSuccess, here onResult; onFailure, here onError), the
// callback that app.tasks.TaskRunner kind 0 (CameraX Futures.CallbackListener) delivers to.
package app.tasks;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
