// Stand-in for androidx.concurrent-futures' private AbstractResolvableFuture.Listener (a listener queue
// node), as app.util.QueueAccessor (a copy of its AtomicHelper) handles it.
package futures;

public final class Listener {
}
