/*
 * Handles two kinds of tap on a history row, and which one depends on the constructor that built
 * the listener. On the favorite button it flips the entry's favorites flag, writes the model back
 * through the log DAO, and then either reloads the list or swaps the icon. On the row itself,
 * while selection mode is on, it toggles the entry in the shared selection map. Otherwise it opens
 * ScanResultActivity with the entry serialized as JSON.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.database.QrcLogDao;
import app.database.AppDatabase;
import app.history.items.HistoryEntry;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryEntry item;
    public final RecyclerView.ViewHolder holder;
    // 0: favorite button click, 1: whole item click
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                QrcDBModel model = item.model;
                HistoryItemViewHolder holderItem = (HistoryItemViewHolder) holder;
                HistoryAdapter historyAdapter = adapter;
                historyAdapter.getClass();
                // isFav is true when the entry is not yet a favorite, so that branch marks it as
                // one and shows the filled icon.
                boolean isFav = model.getFavorites() == QrcDBModel.FAVORITES_NO;
                int resId;
                if (isFav) {
                    model.setFavorites(QrcDBModel.FAVORITES_YES);
                    resId = R.drawable.icon_favorties_selected;
                } else {
                    model.setFavorites(QrcDBModel.FAVORITES_NO);
                    resId = R.drawable.icon_favorites;
                }
                QrcLogDao qrcLogDao = AppDatabase.getInstance().qrcLogDao;
                qrcLogDao.insert(model);
                // The favorites tab lists rows from a query on favorites = YES, so a toggled entry
                // must be queried again rather than just redrawn. In other tabs only the icon
                // changes.
                if (historyAdapter.historyType == HistoryType.FAVORITES) {
                    historyAdapter.fragment.refreshHistory();
                } else {
                    holderItem.favoriteButton.setImageResource(resId);
                }
                break;
            default:

                boolean selecting = Intrinsics.areEqual(HistoryStore.selectionMode.getValue(), Boolean.TRUE);
                QrcDBModel entryModel = item.model;
                if (selecting) {

                    Object value = HistoryStore.getSelectedItems().getValue();
                    Intrinsics.checkNotNull(value);
                    // Selection is read from the shared map, not from the icon, so it stays
                    // correct after rows are recycled.
                    boolean isSelected = ((Map) value).containsKey(entryModel.getId());
                    HistoryItemViewHolder itemHolder = (HistoryItemViewHolder) holder;
                    if (isSelected) {
                        Long id = entryModel.getId();
                        Intrinsics.checkNotNull(id);
                        HashMap selected = (HashMap) HistoryStore.getSelectedItems().getValue();
                        Intrinsics.checkNotNull(selected);
                        // The map is changed in place and then set again. Setting it again is what
                        // makes LiveData notify its observers.
                        selected.remove(id);
                        HistoryStore.getSelectedItems().setValue(selected);
                        itemHolder.selectCheckBox.setImageResource(R.drawable.history_select_normal);
                    } else {
                        Long selectedId = entryModel.getId();
                        Intrinsics.checkNotNull(selectedId);
                        HistoryStore.addSelectedItem(selectedId, entryModel);
                        itemHolder.selectCheckBox.setImageResource(R.drawable.history_select_selected);
                    }
                } else {

                    // ScanResultActivity receives two extras from this screen: FROM and the Gson
                    // JSON of the model.
                    int from = 2;
                    Intent intent = new Intent(adapter.context, ScanResultActivity.class);
                    intent.putExtra("FROM", from);
                    intent.putExtra("HISTORY_RESULT_MODEL", new com.google.gson.Gson().toJson(entryModel));
                    adapter.context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Constructor for a click on the whole row. It sets mode 1.
     */
    public HistoryItemClickListener(HistoryEntry item, HistoryItemViewHolder holder, HistoryAdapter adapter) {
        mode = 1;
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Constructor for the favorite button, used when the adapter binds a row. It sets mode 0.
     */
    public HistoryItemClickListener(HistoryAdapter adapter, HistoryEntry item, RecyclerView.ViewHolder holder, int position) {
        mode = 0;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }


}
