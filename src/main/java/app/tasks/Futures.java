package app.tasks;

import callbacks.FutureResultCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.util.Checks;
import app.util.ExecutorProvider;
import app.util.RequestRunner;

public abstract class Futures {
    /**
     * Requires the future to be complete, with a message naming it, then reads it without giving
     * up on interruption.
     */
    public static Object getDone(listenable.ObservableFuture future) throws ExecutionException {
        boolean done = future.isDone();
        Checks.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * get() is retried after each InterruptedException. The interrupt flag is set again
     * afterwards, both on return and when get throws, so the interrupt is deferred, not lost.
     * Other failures propagate unchanged.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        int interrupted = 0;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = 1;
                continue;
            } catch (Throwable e) {
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (interrupted != 0) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static ImmediateFuture immediate(Object value) {
        // Every null value shares the single NULL instance.
        if (value == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(0, value);
    }

    public static listenable.ObservableFuture asCancellable(listenable.ObservableFuture future) {
        future.getClass();
        // A done future is returned as is. Only a pending one is wrapped in ForwardingTask kind 1.
        if (future.isDone()) {
            return future;
        }
        return RequestRunner.runRequest(new ForwardingTask(1, future));
    }

    public static void addCallbackOn(boolean forwardCancellation, listenable.ObservableFuture future, completer.CompletionHandle handle, executors.SimpleExecutor executor) {
        future.getClass();
        handle.getClass();
        executor.getClass();
        // The callback runs on executor once the future completes.
        FutureResultCallback callback = new FutureResultCallback(handle, 1);
        future.addListener(new TaskRunner(future, 0, callback), executor);
        // Only when the handle has a cancellation future does its completion trigger DeferredTask
        // kind 13 on the direct executor.
        if (forwardCancellation) {
            recycler.DeferredTask cancelTask = new recycler.DeferredTask(13, future);
            executors.SimpleExecutor directExecutor = ExecutorProvider.direct();
            completer.CompletionFuture cancellation = handle.cancellationFuture;
            if (cancellation != null) {
                cancellation.addListener(cancelTask, directExecutor);
            }
        }
    }

    public static ChainedFuture transformFuture(listenable.ObservableFuture future, FutureFunction function, Executor executor) {
        ChainedFuture chained = new ChainedFuture(function, future);
        // The chained future is registered as a listener of the input on executor before it is
        // returned.
        future.addListener(chained, executor);
        return chained;
    }
}
