package app.util;

import futures.Future;
import futures.Request;
import futures.RequestContext;
import futures.Store;

public abstract class RequestRunner {
  /**
   * Runs the request synchronously. The value starts as the request's class and is replaced only
   * by a non-null result. Exceptions complete the future instead of propagating.
   */
  public static Future runRequest(Request request) {
    RequestContext requestContext = new RequestContext();
    requestContext.store = new Store();
    Future future = new Future(requestContext);
    // The owner is set before execute so the request can reach its future.
    requestContext.owner = future;
    requestContext.value = request.getClass();
    try {
      Object executed = request.execute(requestContext);
      if (executed != null) {
        requestContext.value = executed;
      }
    } catch (Exception e) {
      future.completer.setException(e);
    }
    return future;
  }
}
