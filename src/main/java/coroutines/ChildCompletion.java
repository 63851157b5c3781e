package coroutines;

import kotlin.Unit;
import kotlinx.coroutines.NonDisposableHandle;

public final class ChildCompletion extends JobNode {

    public final JobSupport parent;
    public final Finishing finishing;
    public final ChildHandleNode child;
    public final Object proposedUpdate;

    public ChildCompletion(JobSupport parent, Finishing finishing, ChildHandleNode child, Object proposedUpdate) {
        this.parent = parent;
        this.finishing = finishing;
        this.child = child;
        this.proposedUpdate = proposedUpdate;
    }

    /**
     * A non-Throwable argument throws ClassCastException here. A null cause is passed through to
     * invokeHandler.
     */
    @Override
    public final Object invokeBridge(Object cause) {
        invokeHandler((Throwable) cause);
        return Unit.INSTANCE;
    }

    // Hands the work to the next node; when no node is left, the queue is completed with the state.
    @Override
    public final void invokeHandler(Throwable cause) {
        ChildHandleNode current = this.child;
        JobSupport owner = this.parent;
        owner.getClass();
        ChildHandleNode next = JobSupport.nextChild(current);
        Finishing finishing = this.finishing;
        Object state = this.proposedUpdate;
        if (next != null) {
            // Each try wraps a fresh node holding the next ChildHandleNode. The walk stops as soon as
            // invokeOnCompletion returns something other than NonDisposableHandle.
            do {
                if (next.childJob.invokeOnCompletion(false, false, new ChildCompletion(owner, finishing, next, state)) != NonDisposableHandle.INSTANCE) {
                    return;
                }
                next = JobSupport.nextChild(next);
            } while (next != null);
        }
        // This is reached only when every remaining node answered NonDisposableHandle, or when there was no
        // next node at all.
        owner.afterCompletion(owner.finalizeFinishingState(finishing, state));
    }
}
