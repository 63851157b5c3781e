package app.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class RequestRunner {
  /**
   * Runs the request synchronously. The value starts as the request's class and is replaced only
   * by a non-null result. Exceptions complete the future instead of propagating.
   */
  public static ListenableFuture runRequest(CallbackToFutureAdapter.Resolver request) {
    // The completer, its cancellation future and the safe future are concurrent-futures' own
    // (package-private): getFuture builds them the same way.
    return CallbackToFutureAdapter.getFuture(request);
  }
}
