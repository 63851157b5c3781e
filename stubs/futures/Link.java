// Stand-in for androidx.concurrent-futures' private AbstractResolvableFuture.Listener (a listener queue
// node), as app.util.QueueAccessor (a copy of its AtomicHelper) names it.
package futures;

public final class Link {
}
