/*
 * Long pressing a row turns on selection mode if it is off, selects that row's entry and updates
 * the row's check icon at once.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;

import app.history.items.HistoryEntry;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final HistoryItemViewHolder holder;
    public final HistoryEntry item;

    @Override
    public final boolean onLongClick(View view) {
        if (!Intrinsics.areEqual(HistoryStore.selectionMode.getValue(), Boolean.TRUE)) {
            HistoryStore.setSelectionMode(true);
        }
        QrcDBModel qrcDBModel = item.model;
        Long id = qrcDBModel.getId();
        Intrinsics.checkNotNull(id);
        // The entry must have a non-null id. The adapter reads this same id-keyed map when it
        // binds rows.
        HistoryStore.addSelectedItem(id, qrcDBModel);
        ImageView imageView = holder.selectCheckBox;
        imageView.setImageResource(R.drawable.history_select_selected);
        // Returning true consumes the press, so the row's click listener does not also fire.
        return true;
    }

    public ItemLongClickListener(HistoryEntry item, HistoryItemViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

}
