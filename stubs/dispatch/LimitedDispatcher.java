// Stand-in for kotlinx-coroutines' internal LimitedDispatcher (next task, underlying dispatcher), whose
// Worker is TaskRunner's default kind.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class LimitedDispatcher extends CoroutineDispatcher {
    public CoroutineDispatcher delegate;

    public abstract Runnable obtainTaskOrDeallocateWorker();
}
