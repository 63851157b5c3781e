package com.google.android.gms.internal.ads;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.history.TabAdapter;

/**
 * TabAdapter's max-lifecycle enforcer (as in ViewPager2's FragmentStateAdapter): only the page on
 * screen is RESUMED, the other added pages are held at STARTED. TabAdapter.onAttachedToRecyclerView
 * fills b (the page callback), c (the data observer), d (the lifecycle observer) and e (the pager).
 */
public final class kf1 {
    /** The item id of the page last resumed (-1: none yet). */
    public long a = -1;
    public Object b;
    public Object c;
    public Object d;
    public ViewPager2 e;
    public final Object f;

    public kf1(TabAdapter adapter) {
        this.f = adapter;
    }

    /** The pager whose RecyclerView the adapter is attached to. */
    public static ViewPager2 b(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /**
     * Resumes the current page and caps the others at STARTED, once the pager is idle; unless the
     * data set changed, nothing happens while the current page stays the same.
     */
    public final void c(boolean dataSetChanged) {
        TabAdapter adapter = (TabAdapter) this.f;
        ViewPager2 pager = this.e;
        if (pager == null || adapter.fragmentManager.isStateSaved() || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE
                || adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentItem = pager.getCurrentItem();
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentItem);
        if (currentItemId == this.a && !dataSetChanged) {
            return;
        }
        Fragment currentFragment = (Fragment) adapter.fragments.get(currentItemId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        this.a = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        Fragment toResume = null;
        for (int i = 0; i < adapter.fragments.size(); i++) {
            long itemId = adapter.fragments.keyAt(i);
            Fragment fragment = (Fragment) adapter.fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != this.a) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                toResume = fragment;
            }
            fragment.setMenuVisibility(itemId == this.a);
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
