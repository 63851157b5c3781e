package app.create.ui;

import a3.g1_2;
import a3.h0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history2.SpacingItemDecoration;

import hc.h_2;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * Pager with three fixed pages: general, social and barcode create types, in that order.
 */
public final class CreatePagerAdapter extends h0_2 {

    public final Context context;

    public CreatePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int a() {
        // This must match the position branches in e(). A fourth page would be bound with no
        // adapter set.
        return 3;
    }

    @Override
    public final g1_2 f(ViewGroup parent, int viewType) {
        h_2.e(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_pager_view, parent, false);
        h_2.b(inflate);
        return new SettingsViewHolder(inflate);
    }

    @Override
    public final void e(g1_2 holder, int position) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
        RecyclerView view = (RecyclerView) settingsViewHolder.a.findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(1));
        Context context = this.context;
        // Each bind builds a fresh create-type adapter over the shared static list for that page.
        if (position == 0) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.createTypes));
        } else if (position == 1) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.snsTypes));
        } else if (position == 2) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.barcodeTypes));
        }
        // The spacing is the dp_10 dimension, already converted to pixels for this display.
        view.g(new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_10)));
    }
}
