/*
 * Acts as a single ViewPager2 page-change callback whose behavior is chosen by an integer kind
 * fixed at construction, with the target cast to the matching type inside each method. Kind 0
 * keeps a create-screen tab strip in step with its pager and logs page views. Kind 1 does the same
 * for the history screen and also records the position and ends multi-selection. Kind 2 forwards
 * to a lifecycle enforcer, and kind 3 relays each event to a list of callbacks in order. Events
 * that a kind does not handle return without effect.
 */
package app.main;

import app.history.FragmentMaxLifecycleEnforcer;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.google.android.material.tabs.TabLayout;

import app.history.HistoryStore;
import app.history.HistoryFragment;
import app.util.Analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Kind 0 targets a TabLayout, 1 a HistoryFragment, 2 a FragmentMaxLifecycleEnforcer, and 3 a list
 * of callbacks that it fans out to.
 */
public final class TabPageChangeDispatcher extends OnPageChangeCallback {
    /**
     * Chooses the switch branch in every callback and never changes after construction.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind (TabLayout, HistoryFragment,
     * FragmentMaxLifecycleEnforcer or ArrayList of callbacks); a mismatch appears as a
     * ClassCastException on the first event that kind handles.
     */
    public final Object target;

    public TabPageChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-arg form makes a kind-3 dispatcher with an empty list, initial capacity 3.
     */
    public TabPageChangeDispatcher() {
        this.kind = 3;
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 2:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            case 3:
                try {
                    // Each entry is cast to OnPageChangeCallback only when it is called, so a
                    // non-callback entry throws ClassCastException at that point, after the
                    // earlier entries have already run.
                    ArrayList arrayList = (ArrayList) this.target;
                    // Size is read once; callbacks run in insertion order.
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((OnPageChangeCallback) arrayList.get(index)).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException during dispatch is rethrown as
                    // IllegalStateException.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 3:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    // Uses the same fan-out as onPageScrollStateChanged, passing all three scroll
                    // values unchanged to each callback.
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((OnPageChangeCallback) arrayList.get(index)).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Object target = this.target;
        int index = 0;
        switch (this.kind) {
            case 0:
                ((TabLayout) target).setScrollPosition(position, 0.0f, true, true);
                String pageName = "";
                // Positions 0 to 2 map to fixed names, and any other position is logged as its
                // number, e.g. position 4 gives "4" and -1 gives "-1".
                if (position == 0) {
                    pageName = "create_basic_page";
                } else if (position == 1) {
                    pageName = "create_social_page";
                } else if (position != 2) {
                    pageName = String.valueOf(position);
                } else {
                    pageName = "create_barcode_page";
                }
                Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", pageName)));
                return;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) target;
                // The position is stored before the selection is cleared and the event is logged.
                historyFragment.currentPosition = position;
                String historyPageName = "";
                if (position == 0) {
                    historyPageName = "history_scan_page";
                } else if (position == 1) {
                    historyPageName = "history_create_page";
                } else if (position != 2) {
                    historyPageName = String.valueOf(position);
                } else {
                    historyPageName = "history_favorite_page";
                }
                // Changing pages clears the multi-selection and leaves selection mode.
                HistoryStore.clearSelectedItems();
                HistoryStore.setSelectionMode(false);
                Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", historyPageName)));
                // The tab strip is read from the fragment at selection time; if it is unset this
                // throws, but the stored position, the selection reset and the logged event have
                // already taken effect.
                TabLayout tabLayout = historyFragment.tabLayout;
                if (tabLayout != null) {
                    tabLayout.setScrollPosition(position, 0.0f, true, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
            // Kind 2 makes the same c(false) call for selection and for scroll-state changes.
            case 2:
                ((FragmentMaxLifecycleEnforcer) target).updateFragmentMaxLifecycle(false);
                return;
            // Kinds above 3 also land here, and a non-list target fails the cast.
            default:
                try {
                    // Kind 3 reaches this branch through default and forwards only the position to
                    // each callback, in list order.
                    ArrayList arrayList = (ArrayList) target;
                    int size = arrayList.size();
                    while (index < size) {
                        int next = index + 1;
                        ((OnPageChangeCallback) arrayList.get(index)).onPageSelected(position);
                        index = next;
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
