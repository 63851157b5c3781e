// Stand-in for androidx.concurrent-futures' private AbstractResolvableFuture.Waiter (a waiting thread's
// queue node), as app.util.QueueAccessor (a copy of its AtomicHelper) handles it.
package futures;

public final class Waiter {
}
