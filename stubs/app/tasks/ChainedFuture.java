// Stand-in for CameraX's package-private ChainingListenableFuture (as app.tasks.Futures.transformFuture
// builds it): run once the input is done, it applies the function and follows the future it returns.
package app.tasks;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ChainedFuture extends ForwardingListenableFuture<Object> implements Runnable {
    private final ResolvableFuture<Object> result = ResolvableFuture.create();
    private final AsyncFunction function;
    private final ListenableFuture input;

    public ChainedFuture(AsyncFunction function, ListenableFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    protected ListenableFuture<Object> delegate() {
        return result;
    }

    @Override
    public void run() {
        try {
            result.setFuture(function.apply(Futures.getUninterruptibly(input)));
        } catch (ExecutionException e) {
            result.setException(e.getCause());
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
