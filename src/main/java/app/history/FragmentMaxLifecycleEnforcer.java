package app.history;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * TabAdapter's max-lifecycle enforcer (as in ViewPager2's FragmentStateAdapter): only the page on
 * screen is RESUMED, the other added pages are held at STARTED. TabAdapter.onAttachedToRecyclerView
 * fills its page callback, data observer, lifecycle observer and pager.
 */
public final class FragmentMaxLifecycleEnforcer {
    /** The item id of the page last resumed (-1: none yet). */
    public long primaryItemId = -1;
    public Object pageChangeCallback;
    public Object dataObserver;
    public Object lifecycleObserver;
    public ViewPager2 viewPager;
    public final Object adapter;

    public FragmentMaxLifecycleEnforcer(TabAdapter adapter) {
        this.adapter = adapter;
    }

    /** The pager whose RecyclerView the adapter is attached to. */
    public static ViewPager2 inferViewPager(RecyclerView recyclerView) {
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
    public final void updateFragmentMaxLifecycle(boolean dataSetChanged) {
        TabAdapter adapter = (TabAdapter) this.adapter;
        ViewPager2 pager = this.viewPager;
        if (pager == null || adapter.fragmentManager.isStateSaved() || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE
                || adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentItem = pager.getCurrentItem();
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentItem);
        if (currentItemId == this.primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment currentFragment = (Fragment) adapter.fragments.get(currentItemId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        this.primaryItemId = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        Fragment toResume = null;
        for (int i = 0; i < adapter.fragments.size(); i++) {
            long itemId = adapter.fragments.keyAt(i);
            Fragment fragment = (Fragment) adapter.fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != this.primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                toResume = fragment;
            }
            fragment.setMenuVisibility(itemId == this.primaryItemId);
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
