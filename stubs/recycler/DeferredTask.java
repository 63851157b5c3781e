// Stand-in for an R8-merged Runnable of several SDKs: kind 13 is CameraX's cancel-the-input lambda
// (Futures.propagateTransform), kind 29 the measurement SDK's delayed re-run of a task.
package recycler;

import java.util.concurrent.Future;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((Future) target).cancel(true);
        } else {
            ((Runnable) target).run();
        }
    }
}
