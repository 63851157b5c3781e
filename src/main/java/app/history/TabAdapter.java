/*
 * Supplies ViewPager2 with three pages, each a HistoryListFragment hosted in HistoryFragment's
 * child fragment manager and shown inside a plain FrameLayout. onBindViewHolder creates a page's
 * fragment once and stores it by item id; onViewAttachedToWindow adds it with a transaction and
 * moves its view into the frame; onViewRecycled removes it and keeps its saved state for the next
 * bind. Three maps hold the shared state: fragments by item id, the bound frame's view id by item
 * id, and saved states by item id. While the manager's state is saved no transaction runs:
 * removals set needsUpdate and gcFragments finishes them later.
 */
package app.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import app.main.TabPageChangeDispatcher;

import java.util.Iterator;

public final class TabAdapter extends RecyclerView.Adapter {
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; bindFragment
     * uses it after adding a fragment.
     */
    public FragmentMaxLifecycleEnforcer lifecycleEnforcer;
    public final FragmentManager fragmentManager;
    /**
     * Item id to page fragment; onBindViewHolder only stores keys 0 to 2, since other positions
     * throw before the put.
     */
    public final LongSparseArray fragments = new LongSparseArray();
    /**
     * Item id to the Fragment.SavedState taken by removeFragment, applied to the next fragment
     * created for that id.
     */
    public final LongSparseArray savedStates = new LongSparseArray();
    /**
     * Item id to the view id of the FrameLayout currently showing it; findItemId searches it by
     * value.
     */
    public final LongSparseArray holderIds = new LongSparseArray();
    /**
     * Only read in this class; while false, gcFragments also removes fragments that have no bound
     * frame.
     */
    public boolean keepStates = false;
    /**
     * Set when removeFragment had to skip a transaction because state was saved; gcFragments does
     * the pending work and clears the flag only while keepStates is false.
     */
    public boolean needsUpdate = false;
    public HistoryListFragment scanFragment;
    public HistoryListFragment createFragment;
    public HistoryListFragment favoritesFragment;
    public final Lifecycle lifecycle;
    public final HistoryFragment host;

    public TabAdapter(HistoryFragment historyFragment) {
        super();
        // The child manager makes the tab fragments children of HistoryFragment, and the host's
        // lifecycle carries the enforcer's lifecycle observer.
        FragmentManager childFragmentManager = historyFragment.getChildFragmentManager();
        Lifecycle lifecycleRegistry = historyFragment.getLifecycle();
        this.fragmentManager = childFragmentManager;
        this.lifecycle = lifecycleRegistry;
        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        // Item ids are stable: each tab position is its own id.
        setHasStableIds(true);
        this.host = historyFragment;
    }

    /**
     * Makes view the only child of frameLayout. A view already inside it is left alone; otherwise
     * the frame is emptied and the view leaves its old parent, because addView throws
     * IllegalStateException for a view that still has one.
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
     * Valid ids are 0..2, matching the count of 3 returned by getItemCount() and the
     * id-equals-position rule in getItemId().
     */
    public static boolean isValidItemId(long itemId) {
        return itemId >= 0 && itemId < 3;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Attaching while an enforcer exists would register every observer twice;
        // onDetachedFromRecyclerView clears it so the adapter can be attached again.
        Preconditions.checkArgument(this.lifecycleEnforcer == null);
        FragmentMaxLifecycleEnforcer enforcer = new FragmentMaxLifecycleEnforcer(this);
        this.lifecycleEnforcer = enforcer;
        ViewPager2 pager = FragmentMaxLifecycleEnforcer.inferViewPager(recyclerView);
        enforcer.viewPager = pager;
        TabPageChangeDispatcher pageCallback = new TabPageChangeDispatcher(2, enforcer);
        enforcer.pageChangeCallback = pageCallback;
        pager.registerOnPageChangeCallback(pageCallback);
        PageDataObserver adapterObserver = new PageDataObserver(1, enforcer);
        enforcer.dataObserver = adapterObserver;
        registerAdapterDataObserver(adapterObserver);
        HostLifecycleObserver lifecycleObserver = new HostLifecycleObserver(2, enforcer);
        enforcer.lifecycleObserver = lifecycleObserver;
        this.lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PageViewHolder frameHolder = (PageViewHolder) viewHolder;
        long itemId = frameHolder.getItemId();
        FrameLayout frameLayout = (FrameLayout) frameHolder.itemView;
        int viewId = frameLayout.getId();
        // If this frame was last bound to another item, that item's fragment is removed and its
        // mapping dropped first. Example: frame view id 17 held item 0 and is now bound to item 2,
        // so fragment 0 is removed with its state saved, key 0 leaves holderIds, and 2 maps to 17.
        Long boundItemId = findItemId(viewId);
        LongSparseArray holderIdArray = this.holderIds;
        if (boundItemId != null && boundItemId.longValue() != itemId) {
            removeFragment(boundItemId);
            holderIdArray.remove(boundItemId);
        }
        holderIdArray.put(itemId, Integer.valueOf(viewId));
        long key = position;
        LongSparseArray fragmentArray = this.fragments;
        // A fragment is created only once per position. Position 0 gets "SCAN", 1 "CREATE" and 2
        // "FAVORITES" as its "tab_type". The matching field keeps the reference that ReloadTabsJob
        // reloads.
        if (fragmentArray.indexOfKey(key) < 0) {
            HistoryListFragment newInstance;
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        newInstance = new HistoryListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_type", "FAVORITES");
                        newInstance.setArguments(bundle);
                        favoritesFragment = newInstance;
                    } else {
                        throw new IllegalArgumentException(w1_2.y(position, "Invalid position: "));
                    }
                } else {
                    newInstance = new HistoryListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tab_type", "CREATE");
                    newInstance.setArguments(bundle2);
                    createFragment = newInstance;
                }
            } else {
                newInstance = new HistoryListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("tab_type", "SCAN");
                newInstance.setArguments(bundle3);
                scanFragment = newInstance;
            }
            // State saved when this position's fragment was last removed, or null on first
            // creation; it must be set before the fragment is added, and the check below throws
            // for an added fragment.
            Fragment.SavedState savedState = (Fragment.SavedState) this.savedStates.get(key);
            if (newInstance.isAdded()) {
                throw new IllegalStateException("Fragment already added");
            }
            newInstance.setInitialSavedState(savedState);
            fragmentArray.put(key, newInstance);
        }
        // A frame already attached to the window must still lack a parent here; PageLayoutListener
        // gets the frame and holder to act on a later layout change.
        if (frameLayout.isAttachedToWindow()) {
            if (frameLayout.getParent() != null) {
                throw new IllegalStateException("Design assumption violated.");
            }
            frameLayout.addOnLayoutChangeListener(new PageLayoutListener(this, frameLayout, frameHolder));
        }
        // Each bind also gives deferred removals a chance to finish.
        gcFragments();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT on both sides; ViewPager2 throws IllegalStateException for pages that
        // do not fill it.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // A fresh view id per frame; holderIds and findItemId tell frames apart by it.
        frameLayout.setId(View.generateViewId());
        // The frame saves no view state itself; removeFragment keeps the fragment's state in
        // savedStates instead.
        frameLayout.setSaveEnabled(false);
        return new PageViewHolder(frameLayout);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Undoes exactly what onAttachedToRecyclerView registered: the page callback, the adapter
        // observer and the lifecycle observer.
        FragmentMaxLifecycleEnforcer enforcer = this.lifecycleEnforcer;
        enforcer.getClass();
        ViewPager2 pager = FragmentMaxLifecycleEnforcer.inferViewPager(recyclerView);
        pager.unregisterOnPageChangeCallback((TabPageChangeDispatcher) enforcer.pageChangeCallback);
        TabAdapter tabAdapter = (TabAdapter) enforcer.adapter;
        tabAdapter.unregisterAdapterDataObserver((PageDataObserver) enforcer.dataObserver);
        tabAdapter.lifecycle.removeObserver((HostLifecycleObserver) enforcer.lifecycleObserver);
        enforcer.viewPager = null;
        // Clearing the field lets a later attach pass the precondition in
        // onAttachedToRecyclerView.
        this.lifecycleEnforcer = null;
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        // True tells RecyclerView to recycle the holder even when its view has transient state, so
        // onViewRecycled still frees the fragment.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // The fragment is placed only once its frame is in the window.
        bindFragment((PageViewHolder) viewHolder);
        gcFragments();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // A recycled frame gives up its fragment; removeFragment keeps state for ids 0 to 2, so
        // the tab is restored when bound again.
        Long boundItemId = findItemId(((FrameLayout) ((PageViewHolder) viewHolder).itemView).getId());
        if (boundItemId != null) {
            removeFragment(boundItemId);
            this.holderIds.remove(boundItemId);
        }
    }

    /**
     * Runs only when needsUpdate was set by a deferred removal and isStateSaved() is now false.
     * Keys are collected first and removed afterwards, so the array is not changed during iteration.
     */
    public final void gcFragments() {
        if (!this.needsUpdate || this.fragmentManager.isStateSaved()) {
            return;
        }
        // Example: fragment 1's frame is recycled while state is saved, so removeFragment only
        // sets needsUpdate; at the next bind or attach, key 1 has no holderIds entry and its view
        // has no parent, so the second pass collects it and it is removed.
        ArraySet staleKeys = new ArraySet(0);
        LongSparseArray fragmentArray = this.fragments;
        int index = 0;
        while (true) {
            // First pass: keys outside 0 to 2 are collected and unmapped from their frames.
            if (index >= fragmentArray.size()) {
                break;
            }
            int nextIndex = index + 1;
            long keyAt = fragmentArray.keyAt(index);
            if (!isValidItemId(keyAt)) {
                staleKeys.add(keyAt);
                this.holderIds.remove(keyAt);
            }
            index = nextIndex;
        }
        if (!this.keepStates) {
            this.needsUpdate = false;
            for (int i = 0; i < fragmentArray.size(); i++) {
                long keyAt2 = fragmentArray.keyAt(i);
                if (this.holderIds.indexOfKey(keyAt2) < 0) {
                    Fragment fragment = (Fragment) fragmentArray.get(keyAt2);
                    View view;
                    if (fragment == null || (view = fragment.getView()) == null || view.getParent() == null) {
                        staleKeys.add(keyAt2);
                    }
                }
            }
        }
        Iterator it = staleKeys.iterator();
        while (it.hasNext()) {
            removeFragment((Long) it.next());
        }
    }

    /**
     * Scans every holderIds entry for the frame's view id and returns the matching item id, or
     * null when the frame is unbound.
     */
    public final Long findItemId(int viewId) {
        Long itemId = null;
        for (int i = 0; i < this.holderIds.size(); i++) {
            if (((Integer) this.holderIds.valueAt(i)).intValue() == viewId) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = (Long) this.holderIds.keyAt(i);
            }
        }
        return itemId;
    }

    /**
     * Puts the fragment for this holder's item into its frame. The path depends on whether the
     * fragment is added, whether it has a view, and whether the manager's state is saved. The
     * fragment must already exist from onBindViewHolder.
     */
    public final void bindFragment(PageViewHolder frameHolder) {
        long itemId = frameHolder.getItemId();
        Fragment fragment = (Fragment) this.fragments.get(itemId);
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout frameLayout = (FrameLayout) frameHolder.itemView;
        View view = fragment.getView();
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean added = fragment.isAdded();
        FragmentManager manager = this.fragmentManager;
        // Added, but its view is not created yet: ViewCreatedCallback gets the fragment and frame,
        // and the method returns without touching the frame. false limits the callback to this
        // manager's own fragments.
        if (added && view == null) {
            manager.registerFragmentLifecycleCallbacks(new ViewCreatedCallback(this, fragment, frameLayout), false);
            return;
        }
        if (!fragment.isAdded() || view.getParent() == null) {
            if (fragment.isAdded()) {
                // Added, with a view that has no parent: the view goes straight into the frame.
                attachView(view, frameLayout);
                return;
            } else if (manager.isStateSaved()) {
                if (manager.isDestroyed()) {
                    return;
                }
                this.lifecycle.addObserver(new PendingBindObserver(this, frameHolder));
                return;
            } else {
                // The callback is registered before commitNow because commitNow runs the add at
                // once, and the fragment may create its view during that call.
                ViewCreatedCallback viewCreatedCallback = new ViewCreatedCallback(this, fragment, frameLayout);
                manager.registerFragmentLifecycleCallbacks(viewCreatedCallback, false);
                FragmentTransaction transaction = manager.beginTransaction();
                // The tag is "f" plus the item id, e.g. "f2" for favorites.
                // HistoryFragment.onHiddenChanged looks up the current tab by this tag.
                transaction.add(fragment, "f" + frameHolder.getItemId());
                // Caps the new fragment at STARTED; updateFragmentMaxLifecycle on the enforcer
                // runs right after the commit.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                transaction.commitNow();
                this.lifecycleEnforcer.updateFragmentMaxLifecycle(false);
                return;
            }
        }
        // Added and already inside some parent: the view is moved only if that parent is not this
        // frame.
        if (view.getParent() != frameLayout) {
            attachView(view, frameLayout);
        }
    }

    /**
     * Removal steps: detach the view, drop saved state for out-of-range ids, forget fragments that
     * were never added, and defer via needsUpdate while isStateSaved() holds. Otherwise state is
     * saved for valid ids before removal, so recreating the tab restores it.
     */
    public final void removeFragment(long itemId) {
        LongSparseArray fragmentArray = this.fragments;
        Fragment fragment = (Fragment) fragmentArray.get(itemId);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        // The parent is the page FrameLayout; emptying it lets the frame take another fragment's
        // view.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        if (!isValidItemId(itemId)) {
            this.savedStates.remove(itemId);
        }
        if (!fragment.isAdded()) {
            fragmentArray.remove(itemId);
            return;
        }
        FragmentManager manager = this.fragmentManager;
        if (manager.isStateSaved()) {
            this.needsUpdate = true;
            return;
        }
        if (fragment.isAdded() && isValidItemId(itemId)) {
            // The manager throws if the fragment is not in it, and keeps no state for a fragment
            // that was never created.
            this.savedStates.put(itemId, manager.saveFragmentInstanceState(fragment));
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        // commitNow removes the fragment before its map entry goes, so a later bind of this id
        // creates a new instance with the saved state.
        transaction.commitNow();
        fragmentArray.remove(itemId);
    }
}
