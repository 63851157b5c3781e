/*
 * One History tab: a list of stored codes of the HistoryType named by the "tab_type" argument.
 * onCreate reads that type, onCreateView builds the list (linear layout, dp_10 spacing, a
 * HistoryAdapter for the type), and onViewCreated ties a selection-mode observer to the view. The
 * list's contents are loaded by refreshHistory, which every onResume calls, so the list is
 * reloaded each time the tab comes back into view.
 */
package app.history;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.create.form.LambdaAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import scannerapp.barcodescanner.qrscanner.R;

public class HistoryListFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Looked up from history_sub_layout in onCreateView; null before that.
     */
    public ImageView emptyImage;
    public TextView emptyText;

    public HistoryAdapter adapter;
    /**
     * Replaced in onCreate by the argument's value.
     */
    public HistoryType historyType = HistoryType.SCAN;


    @Override
    public final void onResume() {
        super.onResume();
        // Runs after the view exists, so the launched update finds the adapter built in
        // onCreateView.
        refreshHistory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.history_sub_layout, container, false);
        recyclerView = view.findViewById(R.id.history_recyclerView);

        emptyImage = view.findViewById(R.id.history_empty_view_img);
        emptyText = view.findViewById(R.id.history_empty_view_txt);

        // findViewById gives null when the layout lacks the id, so each step below skips a missing
        // list instead of throwing.
        RecyclerView listForLayout = HistoryListFragment.this.recyclerView;
        if (listForLayout != null) {
            listForLayout.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp_10));
        RecyclerView listForDecoration = HistoryListFragment.this.recyclerView;
        if (listForDecoration != null) {
            listForDecoration.addItemDecoration(spacingItemDecoration);
        }
        HistoryListFragment fragment = HistoryListFragment.this;
        // The adapter takes historyType here, so onCreate must already have read it from the
        // arguments. Otherwise it stays SCAN.
        fragment.adapter = new HistoryAdapter(fragment.historyType, this);
        RecyclerView listForAdapter = HistoryListFragment.this.recyclerView;
        if (listForAdapter != null) {
            listForAdapter.setAdapter(HistoryListFragment.this.adapter);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle bundle = getArguments();
        HistoryType historyType = null;
        // A missing bundle or key leaves tabType null; valueOf is case-sensitive and throws for a
        // name outside HistoryType, e.g. "scan" rather than "SCAN".
        String tabType = bundle != null ? bundle.getString("tab_type") : null;
        historyType = tabType != null ? HistoryType.valueOf(tabType) : null;
        // Fails with a NullPointerException when no "tab_type" argument was given.
        Intrinsics.checkNotNull(historyType);
        this.historyType = historyType;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData liveData = HistoryStore.selectionMode;
        // This value is set only between onCreateView and onDestroyView; this method runs between
        // them, so null means the view was never made.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        final int i = 2;
        ObserverWrapper observerWrapper = new ObserverWrapper(new LambdaAdapter(i, this), i);
        // This observer is tied to the view's lifecycle, so it is removed with the view. The
        // adapter's observer is too.
        liveData.observe(viewLifecycleOwner, observerWrapper);
    }

    /**
     * Launches UpdateHistoryListCoroutine on the main dispatcher in GlobalScope. The favorite toggle
     * and RefreshHistoryCoroutine call this to redraw the list.
     */
    public final void refreshHistory() {
        GlobalScope scope = GlobalScope.INSTANCE;
        UpdateHistoryListCoroutine updateCoroutine = new UpdateHistoryListCoroutine(this, null);
        // launch returns at once; the main dispatcher runs the update later, not inside this call.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, updateCoroutine);
    }




}
