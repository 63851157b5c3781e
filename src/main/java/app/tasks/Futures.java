/*
 * Static helpers for Guava ListenableFuture: they read a finished future's value while deferring
 * interrupts, wrap a plain value as a completed future, and connect one future's outcome to
 * another. getDone checks completion and then calls getUninterruptibly. propagate and
 * transformFuture attach listeners that run on the supplied executor, so the callback or chained
 * step fires once the source completes.
 */
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import callbacks.FutureResultCallback;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.util.RequestRunner;

public abstract class Futures {
    public static Object getDone(ListenableFuture future) throws ExecutionException {
        boolean done = future.isDone();
        // Throws IllegalStateException if called before completion, so this belongs in a
        // completion listener or after isDone returned true.
        Preconditions.checkState(done, "Future was expected to be done, " + future);
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Records whether an InterruptedException was swallowed while waiting. The interrupt
        // status is re-set on the thread before both the normal return and the rethrow, so the
        // interrupt is not lost.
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
        if (value == null) {
            // Null maps to one shared ImmediateFuture instead of a new wrapper per call.
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(0, value);
    }

    public static ListenableFuture asCancellable(ListenableFuture future) {
        future.getClass();
        // A finished future is returned as is. A pending one is wrapped in a ForwardingTask and
        // run through RequestRunner.
        if (future.isDone()) {
            return future;
        }
        return RequestRunner.runRequest(new ForwardingTask(1, future));
    }

    public static void propagate(boolean forwardCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer handle, Executor executor) {
        future.getClass();
        handle.getClass();
        executor.getClass();
        FutureResultCallback callback = new FutureResultCallback(handle, 1);
        // When the source completes, TaskRunner kind 0 reads its result with getDone and hands
        // success or failure to the completer through this callback.
        future.addListener(new TaskRunner(future, 0, callback), executor);
        // Cancelling the completer's future is forwarded back to the source through a DeferredTask
        // on the direct executor, so it runs on whichever thread cancels.
        if (forwardCancellation) {
            recycler.DeferredTask cancelTask = new recycler.DeferredTask(13, future);
            Executor directExecutor = MoreExecutors.directExecutor();
            handle.addCancellationListener(cancelTask, directExecutor);
        }
    }

    public static ChainedFuture transformFuture(ListenableFuture future, AsyncFunction function, Executor executor) {
        ChainedFuture chained = new ChainedFuture(function, future);
        // The ChainedFuture is its own listener, so the function runs on the executor once the
        // input future completes.
        future.addListener(chained, executor);
        return chained;
    }
}
