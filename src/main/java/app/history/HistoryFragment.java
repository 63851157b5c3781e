/*
 * Hosts the history screen: a title bar, a ViewPager2 of three HistoryListFragment tabs built by
 * TabAdapter, and a TabLayout kept in step with the pager by TabLayoutMediator. onCreateView
 * builds and wires the views, then onViewCreated observes HistoryStore's selection mode and
 * selected items for as long as the view lives. Selection is kept in HistoryStore's shared state,
 * so hiding this screen clears the selection and leaves selection mode, while showing it again
 * refreshes the visible tab. The view fields stay null until onCreateView runs, and each read
 * checks them first.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.main.ScreenFragment;
import app.main.TabPageChangeDispatcher;
import app.main.TabTitleStrategy;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView;

public final class HistoryFragment extends ScreenFragment {
    /**
     * Page index that onHiddenChanged turns into the tag of the visible tab's fragment; this class
     * only reads it.
     */
    public int currentPosition;
    public QrcTitleView qrcTitleView;
    public TabAdapter tabAdapter;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onHiddenChanged(boolean hidden) {
        int position = this.currentPosition;
        TabAdapter tabAdapter = this.tabAdapter;
        if (tabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            throw null;
        }
        // TabAdapter adds each page fragment to this fragment's child manager with tag "f" plus
        // its item id, and item id equals position, so position 1 finds "f1". A page not yet added
        // gives null, fails the instanceof test, and nothing is refreshed.
        Fragment currentFragment = tabAdapter.host.getChildFragmentManager().findFragmentByTag("f" + position);
        if (currentFragment instanceof HistoryListFragment) {
            HistoryListFragment historyFragment = (HistoryListFragment) currentFragment;
            historyFragment.getClass();
            // Only showing the screen refreshes, and only the visible tab; the other tabs are left
            // as they are.
            if (!hidden) {
                historyFragment.refreshHistory();
            }
        }
        // Hiding resets the shared selection, so the screen comes back with nothing selected and
        // selection mode off.
        if (hidden) {
            HistoryStore.clearSelectedItems();
            HistoryStore.setSelectionMode(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both observers are tied to the view's lifecycle owner, so they are removed when the view
        // is destroyed and added anew when it is recreated.
        LiveData state = HistoryStore.selectionMode;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The kind-0 function receives each selection-mode value and the kind-1 function each
        // selected-items value; both go through ObserverWrapper kind 0, which hands each value
        // straight to the function.
        TitleStateFunction stateCallback = new TitleStateFunction(this, 0);
        state.observe(viewLifecycleOwner, new ObserverWrapper(stateCallback, 0));
        LiveData events = HistoryStore.getSelectedItems();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner2 == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        TitleStateFunction eventCallback = new TitleStateFunction(this, 1);
        events.observe(viewLifecycleOwner2, new ObserverWrapper(eventCallback, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.main_frag_history, viewGroup, false);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.main_history_viewPager);
        QrcTitleView qrcTitleView = (QrcTitleView) inflate.findViewById(R.id.qrc_title_layout);
        this.qrcTitleView = qrcTitleView;
        if (qrcTitleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrcTitleView");
            throw null;
        }
        qrcTitleView.getLeftButton().setOnClickListener(new ResetClickListener());
        QrcTitleView qrcTitleView2 = this.qrcTitleView;
        if (qrcTitleView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrcTitleView");
            throw null;
        }
        qrcTitleView2.getRightFuncBtn().setOnClickListener(new DeleteSelectedClickListener(1, this));
        // A new adapter for each new view; it works against this fragment's child manager and
        // lifecycle and keeps the three tab fragments.
        this.tabAdapter = new TabAdapter(this);
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager2.setAdapter(this.tabAdapter);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.main_history_tablayout);
        TabLayout historyTabs = tabLayout;
        if (historyTabs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            throw null;
        }
        ViewPager2 pager = viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        TabTitleStrategy strategy = new TabTitleStrategy(6, this);
        // attach needs the adapter set on the pager above and throws IllegalStateException without
        // one; it builds one tab per adapter item, three here.
        new TabLayoutMediator(historyTabs, pager, strategy).attach();
        ViewPager2 viewPager3 = this.viewPager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // The pager saves no instance state of its own, so its current page is not restored by the
        // view hierarchy.
        viewPager3.setSaveEnabled(false);
        ViewPager2 viewPager4 = this.viewPager;
        if (viewPager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        TabPageChangeDispatcher callback = new TabPageChangeDispatcher(1, this);
        viewPager4.registerOnPageChangeCallback(callback);
        return inflate;
    }
}
