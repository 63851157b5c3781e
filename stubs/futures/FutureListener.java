// Stand-in for CameraX's internal FutureCallback<Void> (close on failure), with a reader-callback hook.
package futures;

import callbacks.ResultCallbackListener;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);

    void registerCallback(ResultCallbackListener listener);
}
