package app.history2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.create.form.LambdaAdapter;
import app.history.HistoryType;
import app.history.ObserverWrapper;

import k2.o0_2;
import k2.r_2;

import kotlin.jvm.internal.Intrinsics;

import coroutines.d0_2;
import coroutines.n0_2;
import coroutines.w_2;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * One history tab. Its type comes from the "tab_type" argument, which must name a HistoryType
 * constant.
 */
public final class HistoryFragment extends r_2 {
    public RecyclerView recyclerView;
    public ImageView emptyImage;
    public TextView emptyText;

    public HistoryAdapter adapter;
    public HistoryType historyType = HistoryType.SCAN;


    @Override
    public final void B() {
        F0 = true;
        refreshHistory();
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.history_sub_layout, container, false);
        recyclerView = view.findViewById(R.id.history_recyclerView);

        recyclerView = view.findViewById(R.id.history_recyclerView);

        emptyImage = view.findViewById(R.id.history_empty_view_img);
        emptyText = view.findViewById(R.id.history_empty_view_txt);

        RecyclerView listForLayout = HistoryFragment.this.recyclerView;
        if (listForLayout != null) {
            listForLayout.setLayoutManager(new LinearLayoutManager(1));
        }
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(
                k().getDimensionPixelSize(R.dimen.dp_10));
        RecyclerView listForDecoration = HistoryFragment.this.recyclerView;
        if (listForDecoration != null) {
            listForDecoration.g(spacingItemDecoration);
        }
        HistoryFragment fragment = HistoryFragment.this;
        // The adapter takes historyType here, so u must already have read it from the arguments.
        // Otherwise it stays SCAN.
        fragment.adapter = new HistoryAdapter(fragment.historyType, this);
        RecyclerView listForAdapter = HistoryFragment.this.recyclerView;
        if (listForAdapter != null) {
            listForAdapter.setAdapter(HistoryFragment.this.adapter);
        }
        return view;
    }

    @Override
    public final void u(Bundle savedInstanceState) {
        super.u(savedInstanceState);
        BaseBundle bundle = i0;
        HistoryType historyType = null;
        String tabType = bundle != null ? bundle.getString("tab_type") : null;
        // A missing argument leaves historyType null and checkNotNull throws. An unknown name
        // makes valueOf throw IllegalArgumentException.
        historyType = tabType != null ? HistoryType.valueOf(tabType) : null;
        Intrinsics.checkNotNull(historyType);
        this.historyType = historyType;
    }

    @Override
    public final void F(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData liveData = HistoryStore.selectionMode;
        o0_2 viewLifecycleOwner = Q0;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        final int i = 2;
        ObserverWrapper observerWrapper = new ObserverWrapper(new LambdaAdapter(i, this), i);
        // This observer is tied to the view's lifecycle, so it is removed with the view. The
        // adapter's observer is tied to the fragment instead.
        liveData.observe(viewLifecycleOwner, observerWrapper);
    }

    /**
     * Hands UpdateHistoryListCoroutine to w_2.i with n0_2.X and uc.o_2.a. The favorite toggle and
     * RefreshHistoryCoroutine call this to redraw the list.
     */
    public final void refreshHistory() {
        n0_2 scope = n0_2.X;
        wc.d_2 dispatcher = d0_2.a;
        UpdateHistoryListCoroutine updateCoroutine = new UpdateHistoryListCoroutine(this, null);
        w_2.i(scope, uc.o_2.a, updateCoroutine, 2);
    }




}
