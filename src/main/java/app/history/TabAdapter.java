package app.history;

import a3.g1_2;
import a3.h0_2;
import a3.y0_2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.kf1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import historylist.HistoryListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import k2.g0_2;
import k2.m0_2;

import app.util.ae;

import u1.j0_2;

/**
 * Adapter for a fixed set of three tabs. `fragments` and `savedStates` are keyed by item id, which
 * equals the position. `holderIds` maps each bound item id to the view id of the container showing
 * it.
 */
public final class TabAdapter extends h0_2 {
    public kf1 mediator;
    public final g0_2 fragmentManager;
    public final x0.g_2 fragments = new x0.g_2();
    public final x0.g_2 savedStates = new x0.g_2();
    public final x0.g_2 holderIds = new x0.g_2();
    public boolean keepStates = false;
    public boolean needsUpdate = false;
    public HistoryListFragment scanFragment;
    public HistoryListFragment createFragment;
    public HistoryListFragment favoritesFragment;
    public final androidx.lifecycle.x_2 lifecycle;
    public final HistoryFragment host;

    public TabAdapter(HistoryFragment historyFragment) {
        super();
        g0_2 childFragmentManager = historyFragment.g();
        androidx.lifecycle.x_2 lifecycleRegistry = historyFragment.P0;
        this.fragmentManager = childFragmentManager;
        this.lifecycle = lifecycleRegistry;
        // Stable ids can only be switched on before any observer registers, so this must stay in
        // the constructor.
        if (a.a()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        // Item ids are stable: each tab position is its own id.
        b = true;
        this.host = historyFragment;
    }

    /**
     * Each container holds at most one child. The view is first detached from any previous parent,
     * because Android refuses to add a view that still has one.
     */
    public static void attachView(View view, FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }

    /**
     * Valid ids are 0..2, matching the count of 3 returned by a() and the id-equals-position rule
     * in b().
     */
    public static boolean isValidItemId(long itemId) {
        return itemId >= 0 && itemId < 3;
    }

    @Override
    public final int a() {
        return 3;
    }

    @Override
    public final long b(int position) {
        return position;
    }

    @Override
    public final void d(RecyclerView recyclerView) {
        // Attaching while a mediator exists would register every observer twice; g() clears it so
        // the adapter can be attached again.
        ae.b(this.mediator == null);
        kf1 newMediator = new kf1(this);
        this.mediator = newMediator;
        ViewPager2 pager = kf1.b(recyclerView);
        newMediator.e = pager;
        TabPageChangeDispatcher pageCallback = new TabPageChangeDispatcher(2, newMediator);
        newMediator.b = pageCallback;
        ((ArrayList) pager.i0.b).add(pageCallback);
        y0_2 adapterObserver = new y0_2(1, newMediator);
        newMediator.c = adapterObserver;
        a.registerObserver(adapterObserver);
        e3.b_2 lifecycleObserver = new e3.b_2(2, newMediator);
        newMediator.d = lifecycleObserver;
        this.lifecycle.a(lifecycleObserver);
    }

    @Override
    public final void e(g1_2 viewHolder, int position) {
        p3.b_2 frameHolder = (p3.b_2) viewHolder;
        long itemId = frameHolder.e;
        FrameLayout frameLayout = (FrameLayout) frameHolder.a;
        int viewId = frameLayout.getId();
        Long boundItemId = findItemId(viewId);
        x0.g_2 holderIdArray = this.holderIds;
        // A container may only show one item. When it is rebound to a different item, the old
        // fragment is removed and its mapping dropped first; otherwise findItemId would throw.
        if (boundItemId != null && boundItemId.longValue() != itemId) {
            removeFragment(boundItemId);
            holderIdArray.i(boundItemId);
        }
        holderIdArray.h(itemId, Integer.valueOf(viewId));
        long key = position;
        x0.g_2 fragmentArray = this.fragments;
        // A fragment is created only once per position. Position 0 gets "SCAN", 1 "CREATE" and 2
        // "FAVORITES" as its "tab_type". The matching field keeps the reference that TabPauseJob
        // reloads.
        if (fragmentArray.f(key) < 0) {
            HistoryListFragment newInstance;
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        HistoryType value = HistoryType.SCAN;
                        newInstance = new HistoryListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_type", "FAVORITES");
                        newInstance.M(bundle);
                        favoritesFragment = newInstance;
                    } else {
                        throw new IllegalArgumentException(w1_2.y(position, "Invalid position: "));
                    }
                } else {
                    HistoryType value2 = HistoryType.SCAN;
                    newInstance = new HistoryListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tab_type", "CREATE");
                    newInstance.M(bundle2);
                    createFragment = newInstance;
                }
            } else {
                HistoryType value3 = HistoryType.SCAN;
                newInstance = new HistoryListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("tab_type", "SCAN");
                newInstance.M(bundle3);
                scanFragment = newInstance;
            }
            k2.q_2 savedState = (k2.q_2) this.savedStates.d(key);
            if (newInstance.u0 != null) {
                throw new IllegalStateException("Fragment already added");
            }
            // State saved when this position was last removed is handed to the new fragment before
            // it is added.
            Bundle arguments = (savedState == null || savedState.X == null) ? null : savedState.X;
            newInstance.Y = arguments;
            fragmentArray.h(key, newInstance);
        }
        WeakHashMap weakHashMap = j0_2.a;
        if (frameLayout.isAttachedToWindow()) {
            if (frameLayout.getParent() != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            frameLayout.addOnLayoutChangeListener(new p3.a_2(this, frameLayout, frameHolder));
        }
        gcFragments();
    }

    @Override
    public final g1_2 f(ViewGroup viewGroup, int viewType) {
        int itemType = p3.b_2.t;
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        WeakHashMap weakHashMap = j0_2.a;
        frameLayout.setId(View.generateViewId());
        // Each container gets a generated id so findItemId can tell containers apart. View-state
        // saving is off; fragment state is kept in `savedStates` instead.
        frameLayout.setSaveEnabled(false);
        return new p3.b_2(frameLayout);
    }

    @Override
    public final void g(RecyclerView recyclerView) {
        // Undoes exactly what d() registered: the page callback, the adapter observer and the
        // lifecycle observer.
        kf1 currentMediator = this.mediator;
        currentMediator.getClass();
        ViewPager2 pager = kf1.b(recyclerView);
        ((ArrayList) pager.i0.b).remove((TabPageChangeDispatcher) currentMediator.b);
        TabAdapter tabAdapter = (TabAdapter) currentMediator.f;
        tabAdapter.a.unregisterObserver((y0_2) currentMediator.c);
        tabAdapter.lifecycle.f((e3.b_2) currentMediator.d);
        currentMediator.e = null;
        this.mediator = null;
    }

    @Override
    public final boolean h(g1_2 viewHolder) {
        p3.b_2 frameHolder = (p3.b_2) viewHolder;
        return true;
    }

    @Override
    public final void i(g1_2 viewHolder) {
        bindFragment((p3.b_2) viewHolder);
        gcFragments();
    }

    /**
     * When a holder is recycled, its fragment is removed and the view-id mapping is dropped, so a
     * later bind starts clean.
     */
    @Override
    public final void j(g1_2 viewHolder) {
        Long boundItemId = findItemId(((FrameLayout) ((p3.b_2) viewHolder).a).getId());
        if (boundItemId != null) {
            removeFragment(boundItemId);
            this.holderIds.i(boundItemId);
        }
    }

    /**
     * Runs only when needsUpdate was set by a deferred removal and M() is now false. Keys are
     * collected first and removed afterwards, so the array is not changed during iteration.
     */
    public final void gcFragments() {
        if (!this.needsUpdate || this.fragmentManager.M()) {
            return;
        }
        x0.f_2 staleKeys = new x0.f_2(0);
        x0.g_2 fragmentArray = this.fragments;
        int index = 0;
        while (true) {
            if (index >= fragmentArray.j()) {
                break;
            }
            int nextIndex = index + 1;
            long keyAt = fragmentArray.g(index);
            if (!isValidItemId(keyAt)) {
                staleKeys.add(keyAt);
                this.holderIds.i(keyAt);
            }
            index = nextIndex;
        }
        // Unless keepStates is set, fragments with no bound container and no attached view are
        // also removed.
        if (!this.keepStates) {
            this.needsUpdate = false;
            for (int i = 0; i < fragmentArray.j(); i++) {
                long keyAt2 = fragmentArray.g(i);
                if (this.holderIds.f(keyAt2) < 0) {
                    k2.r_2 fragment = (k2.r_2) fragmentArray.d(keyAt2);
                    View view;
                    if (fragment == null || (view = fragment.H0) == null || view.getParent() == null) {
                        staleKeys.add(keyAt2);
                    }
                }
            }
        }
        x0.a_2 it = new x0.a_2(staleKeys);
        while (it.hasNext()) {
            removeFragment((Long) it.next());
        }
    }

    /**
     * Returns null when the container is unbound. Throws if two items claim the same view id.
     */
    public final Long findItemId(int viewId) {
        Long itemId = null;
        for (int i = 0; i < this.holderIds.j(); i++) {
            if (((Integer) this.holderIds.k(i)).intValue() == viewId) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = (Long) this.holderIds.g(i);
            }
        }
        return itemId;
    }

    /**
     * Either attaches an existing view, waits for the view to be created, defers until the
     * lifecycle allows a transaction, or adds the fragment now.
     */
    public final void bindFragment(p3.b_2 frameHolder) {
        long itemId = frameHolder.e;
        k2.r_2 fragment = (k2.r_2) this.fragments.d(itemId);
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout frameLayout = (FrameLayout) frameHolder.a;
        View view = fragment.H0;
        if (!fragment.o() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean added = fragment.o();
        g0_2 manager = this.fragmentManager;
        if (added && view == null) {
            ((CopyOnWriteArrayList) manager.l.Y).add(new k2.x_2(new l6.e_2(this, fragment, frameLayout, 28, false)));
            return;
        }
        if (!fragment.o() || view.getParent() == null) {
            if (fragment.o()) {
                attachView(view, frameLayout);
                return;
            } else if (manager.M()) {
                if (manager.G) {
                    return;
                }
                this.lifecycle.a(new androidx.lifecycle.g_2(this, frameHolder));
                return;
            } else {
                l6.e_2 viewCreatedCallback = new l6.e_2(this, fragment, frameLayout, 28, false);
                ((CopyOnWriteArrayList) manager.l.Y).add(new k2.x_2(viewCreatedCallback));
                k2.a_2 transaction = new k2.a_2(manager);
                // The tag is "f" plus the item id, e.g. "f2" for favorites. HistoryFragment.A
                // looks up the current tab by this tag.
                transaction.f(0, fragment, "f" + frameHolder.e, 1);
                // Added fragments are capped at STARTED.
                transaction.j(fragment, androidx.lifecycle.o_2.STARTED);
                transaction.e();
                this.mediator.c(false);
                return;
            }
        }
        if (view.getParent() != frameLayout) {
            attachView(view, frameLayout);
        }
    }

    /**
     * Removal steps: detach the view, drop saved state for out-of-range ids, forget fragments that
     * were never added, and defer via needsUpdate while M() holds. Otherwise state is saved for
     * valid ids before removal, so recreating the tab restores it.
     */
    public final void removeFragment(long itemId) {
        x0.g_2 fragmentArray = this.fragments;
        k2.r_2 fragment = (k2.r_2) fragmentArray.d(itemId);
        if (fragment == null) {
            return;
        }
        View view = fragment.H0;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        if (!isValidItemId(itemId)) {
            this.savedStates.i(itemId);
        }
        if (!fragment.o()) {
            fragmentArray.i(itemId);
            return;
        }
        g0_2 manager = this.fragmentManager;
        if (manager.M()) {
            this.needsUpdate = true;
            return;
        }
        if (fragment.o() && isValidItemId(itemId)) {
            String who = fragment.h0;
            HashMap activeStates = (HashMap) manager.c.Z;
            m0_2 stateManager = (m0_2) activeStates.get(who);
            k2.r_2 managedFragment;
            if (stateManager == null || !(managedFragment = stateManager.c).equals(fragment)) {
                manager.d0(new IllegalStateException(w1_2.B("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            k2.q_2 savedState = null;
            if (managedFragment.X > -1) {
                Bundle bundle = stateManager.o();
                if (bundle != null) {
                    savedState = new k2.q_2(bundle);
                }
            }
            this.savedStates.h(itemId, savedState);
        }
        k2.a_2 transaction = new k2.a_2(manager);
        transaction.i(fragment);
        transaction.e();
        fragmentArray.i(itemId);
    }
}
