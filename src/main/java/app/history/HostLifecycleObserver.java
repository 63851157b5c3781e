package app.history;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer made with a kind. Kind 2: TabAdapter's FragmentMaxLifecycleEnforcer watching
 * the host fragment's lifecycle; every event lets it resume the current page.
 */
public final class HostLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;

    public HostLifecycleObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ((FragmentMaxLifecycleEnforcer) this.owner).updateFragmentMaxLifecycle(false);
    }
}
