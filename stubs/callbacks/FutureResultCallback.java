// Stand-in for CameraX's FutureCallback in Futures.propagateTransform (kind 1): completes the completer
// with the future's value, its failure or its cancellation.
package callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks.ResultCallback;

import java.util.concurrent.CancellationException;

public final class FutureResultCallback implements ResultCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public FutureResultCallback(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable error) {
        if (error instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(error);
        }
    }
}
