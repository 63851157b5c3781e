package app.history;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Added by TabAdapter.bindFragment when the fragment manager cannot take a transaction yet (its
 * state is saved): once the host is started again, the page's fragment is placed, if its
 * container is still attached.
 */
public final class PendingBindObserver implements LifecycleEventObserver {
    public final TabAdapter adapter;
    public final PageViewHolder holder;

    public PendingBindObserver(TabAdapter adapter, PageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (ViewCompat.isAttachedToWindow(this.holder.itemView)) {
            this.adapter.bindFragment(this.holder);
        }
    }
}
