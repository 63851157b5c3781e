package app.main;

import com.google.android.gms.internal.ads.kf1;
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
 * Kind 0 targets a TabLayout, 1 a HistoryFragment, 2 a kf1, and 3 a list of callbacks that it fans
 * out to.
 */
public final class TabPageChangeDispatcher extends OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public TabPageChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The no-arg form makes a kind-3 dispatcher with an empty list, initial capacity 3.
     */
    public TabPageChangeDispatcher() {
        this.kind = 3;
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 2:
                ((kf1) this.target).c(false);
                return;
            case 3:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    // Size is read once; callbacks run in insertion order.
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((OnPageChangeCallback) arrayList.get(i2)).onPageScrollStateChanged(i);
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
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 3:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((OnPageChangeCallback) arrayList.get(i3)).onPageScrolled(i, f, i2);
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
    public final void onPageSelected(int i) {
        Object obj = this.target;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                ((TabLayout) obj).setScrollPosition(i, 0.0f, true, true);
                String str = "";
                if (i == 0) {
                    str = "create_basic_page";
                } else if (i == 1) {
                    str = "create_social_page";
                } else if (i != 2) {
                    str = String.valueOf(i);
                } else {
                    str = "create_barcode_page";
                }
                Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", str)));
                return;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                // The position is stored before the selection is cleared and the event is logged.
                historyFragment.currentPosition = i;
                String str2 = "";
                if (i == 0) {
                    str2 = "history_scan_page";
                } else if (i == 1) {
                    str2 = "history_create_page";
                } else if (i != 2) {
                    str2 = String.valueOf(i);
                } else {
                    str2 = "history_favorite_page";
                }
                // Changing pages clears the multi-selection and leaves selection mode.
                HistoryStore.clearSelectedItems();
                HistoryStore.setSelectionMode(false);
                Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", str2)));
                TabLayout tabLayout = historyFragment.tabLayout;
                if (tabLayout != null) {
                    tabLayout.setScrollPosition(i, 0.0f, true, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
            // Kind 2 makes the same c(false) call for selection and for scroll-state changes.
            case 2:
                ((kf1) obj).c(false);
                return;
            // Kinds above 3 also land here, and a non-list target fails the cast.
            default:
                try {
                    ArrayList arrayList = (ArrayList) obj;
                    int size = arrayList.size();
                    while (i2 < size) {
                        int i3 = i2 + 1;
                        ((OnPageChangeCallback) arrayList.get(i2)).onPageSelected(i);
                        i2 = i3;
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
