// Stand-in for CameraX's internal FutureCallback<Void> (close on failure) under the names
// app.libversion.ObjectDelegate gives it.
package futures;

import callbacks.ResultCallbackListener;

public interface FutureListener {
    void acceptVoid(Object result);

    void closeOnError(Throwable error);

    void registerCallback(ResultCallbackListener listener);
}
