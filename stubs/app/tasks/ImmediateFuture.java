// Stand-in for CameraX's package-private ImmediateFuture (kind 0: a future already holding a value; NULL
// holds null), as app.tasks.Futures.immediate builds it.
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements ListenableFuture<Object> {
    public static final ImmediateFuture NULL = new ImmediateFuture(0, null);

    public final int kind;
    public final Object value;

    public ImmediateFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    /**
     * Returns the value whatever the kind, whereas CameraX's failed immediate future throws
     * ExecutionException from get.
     */
    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
