package app.history2;

import a3.g1_2;

import android.content.Context;
import android.view.View;

import app.history.items.HistoryEntry;

import com.google.android.gms.internal.ads.zr;

import n.v_2;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * Opens the per-entry overflow menu on the more button. The chosen item goes to
 * MoreMenuItemClickListener with the adapter, this position and the entry's model.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryEntry item;
    public final g1_2 holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        QrcDBModel model = item.model;
        HistoryItemViewHolder holderItem = (HistoryItemViewHolder) holder;
        HistoryAdapter historyAdapter = adapter;
        historyAdapter.getClass();
        Context context = holderItem.a.getContext();
        zr popupMenu = new zr(context, holderItem.moreButton);
        new m.h_2(context).inflate(R.menu.more_drop_menu, (n.l_2) popupMenu.Y);
        popupMenu.h0 = new MoreMenuItemClickListener(historyAdapter, position, model);
        v_2 menuHelper = (v_2) popupMenu.g0;
        // The popup needs an anchor view. If none is set this throws instead of showing the menu.
        if (!menuHelper.b()) {
            if (menuHelper.e == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            menuHelper.d(0, 0, false, false);
        }
    }

    public MoreMenuClickListener(HistoryAdapter adapter, HistoryEntry item, g1_2 holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
