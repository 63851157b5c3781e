/*
 * Opens a row's more menu. Each click builds a new PopupMenu anchored to the more button and
 * inflated from more_drop_menu. Its handler gets the adapter, the row position captured at bind
 * time and the entry's model.
 */
package app.history;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.history.items.HistoryEntry;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryEntry item;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        QrcDBModel model = item.model;
        HistoryItemViewHolder holderItem = (HistoryItemViewHolder) holder;
        HistoryAdapter historyAdapter = adapter;
        historyAdapter.getClass();
        Context context = holderItem.itemView.getContext();
        PopupMenu popupMenu = new PopupMenu(context, holderItem.moreButton);
        popupMenu.getMenuInflater().inflate(R.menu.more_drop_menu, popupMenu.getMenu());
        // position is the adapter position from bind time. The rename callback later refreshes the
        // row at that index.
        popupMenu.setOnMenuItemClickListener(new MoreMenuItemClickListener(historyAdapter, position, model));
        popupMenu.show();
    }

    public MoreMenuClickListener(HistoryAdapter adapter, HistoryEntry item, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
