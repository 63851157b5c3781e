/*
 * Declares, without implementing, the low-level updates that an AbstractResolvableFuture relies
 * on: three cas methods, each taking an expected and a new value for the future's waiters,
 * listeners or value and returning a boolean, plus setters for a Waiter's next link and its
 * thread.
 */
package app.util;

import androidx.concurrent.futures.AbstractResolvableFuture;

import futures.Listener;
import futures.Waiter;

public abstract class QueueAccessor {
  public abstract boolean casWaiters(AbstractResolvableFuture future, Waiter expect, Waiter update);

  public abstract boolean casListeners(AbstractResolvableFuture future, Listener expect, Listener update);

  public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

  public abstract void putNext(Waiter waiter, Waiter newValue);

  public abstract void putThread(Waiter waiter, Thread newValue);
}
