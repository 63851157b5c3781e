/*
 * Supplies exactly three pager pages, each a vertical list of create options. Position 0 shows the
 * general QR types, position 1 the social ones and position 2 the barcode formats, all taken from
 * QrCreateTypes. Every page inflates the same layout. A page's contents are chosen only at bind
 * time, when its inner RecyclerView gets a new QrOptionAdapter over the matching list.
 */
package app.create.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class CreatePagerAdapter extends RecyclerView.Adapter {

    /**
     * Passed to each QrOptionAdapter for resolving titles, and used to read the spacing dimension.
     */
    public final Context context;

    public CreatePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // This must match the position branches in onBindViewHolder(). A fourth page would be bound with no
        // adapter set.
        return 3;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the pager's RecyclerView attaches the page itself.
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_pager_view, parent, false);
        Intrinsics.checkNotNull(page);
        return new CreatePageViewHolder(page);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreatePageViewHolder pageHolder = (CreatePageViewHolder) holder;
        RecyclerView view = (RecyclerView) pageHolder.itemView.findViewById(R.id.recyclerView);
        // A new layout manager and adapter are set on every bind, so a recycled page shows the
        // list for its new position instead of its old one.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        if (position == 0) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.createTypes));
        } else if (position == 1) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.snsTypes));
        } else if (position == 2) {
            view.setAdapter(new QrOptionAdapter(context, QrCreateTypes.barcodeTypes));
        }
        // The spacing is the dp_10 dimension, already converted to pixels for this display.
        // A page bound again keeps the spacing it has.
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        }
    }
}
