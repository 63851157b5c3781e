package coroutines;

import coroutines.a1_2;
import coroutines.c1_2;
import coroutines.k_2;
import coroutines.x0_2;

import kotlin.Unit;
import kotlinx.coroutines.NonDisposableHandle;

public final class CancelHandlerNode extends x0_2 {

    public final c1_2 queue;
    public final a1_2 continuation;
    public final k_2 node;
    public final Object state;

    public CancelHandlerNode(c1_2 queue, a1_2 continuation, k_2 node, Object state) {
        this.queue = queue;
        this.continuation = continuation;
        this.node = node;
        this.state = state;
    }

    /**
     * A non-Throwable argument throws ClassCastException here. A null cause is passed through to
     * o.
     */
    @Override
    public final Object g(Object cause) {
        o((Throwable) cause);
        return Unit.INSTANCE;
    }

    // Hands the work to the next node; when no node is left, the queue is completed with the state.
    @Override
    public final void o(Throwable cause) {
        k_2 current = this.node;
        c1_2 owner = this.queue;
        owner.getClass();
        k_2 next = c1_2.K(current);
        a1_2 finishing = this.continuation;
        Object state = this.state;
        if (next != null) {
            // Each try wraps a fresh node holding the next k_2. The walk stops as soon as
            // invokeOnCompletion returns something other than NonDisposableHandle.
            do {
                if (next.h0.invokeOnCompletion(false, false, new CancelHandlerNode(owner, finishing, next, state)) != NonDisposableHandle.INSTANCE) {
                    return;
                }
                next = c1_2.K(next);
            } while (next != null);
        }
        // This is reached only when every remaining node answered NonDisposableHandle, or when there was no
        // next node at all.
        owner.o(owner.x(finishing, state));
    }
}
