package app.util;

import androidx.concurrent.futures.AbstractResolvableFuture;

import futures.Link;
import futures.Waiter;

/**
 * Compare-and-set and plain writes on waiter queue nodes; each CAS returns whether the swap
 * happened.
 */
public abstract class QueueAccessor {
  public abstract boolean compareAndSetHead(AbstractResolvableFuture current, Waiter expected, Waiter updated);

  public abstract boolean compareAndSetNext(AbstractResolvableFuture node, Link expected, Link updated);

  public abstract boolean compareAndSetValue(AbstractResolvableFuture node, Object expected, Object updated);

  public abstract void putNext(Waiter node, Waiter next);

  public abstract void putThread(Waiter node, Thread thread);
}
