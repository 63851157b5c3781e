// Stand-in for CameraX's R8-merged CallbackToFutureAdapter resolver lambda; kind 1 is
// Futures.nonCancellationPropagating: the new future follows the input, but cancelling it leaves the input.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class ForwardingTask implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final ListenableFuture future;

    public ForwardingTask(int kind, ListenableFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Futures.propagate(false, future, completer, MoreExecutors.directExecutor());
        return "nonCancellationPropagating[" + future + "]";
    }
}
