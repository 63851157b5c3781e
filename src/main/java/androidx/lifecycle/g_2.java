package androidx.lifecycle;

import androidx.core.view.ViewCompat;

import app.history.TabAdapter;

import p3.b_2;

/**
 * Added by TabAdapter.bindFragment when the fragment manager cannot take a transaction yet (its
 * state is saved): once the host is started again, the page's fragment is placed, if its
 * container is still attached.
 */
public final class g_2 implements LifecycleEventObserver {
    public final TabAdapter adapter;
    public final b_2 holder;

    public g_2(TabAdapter adapter, b_2 holder) {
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
