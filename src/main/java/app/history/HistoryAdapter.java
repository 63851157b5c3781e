/*
 * Turns the mixed list of date headers and history entries into RecyclerView rows. getItemViewType
 * maps each item class to its layout id. onCreateViewHolder inflates that layout into the matching
 * holder, and onBindViewHolder fills the holder and sets its click, long click, favorite and menu
 * listeners. How a row looks depends on shared HistoryStore state: selectionMode decides whether
 * it shows a check box or its favorite and more buttons, and selectedItems decides the check icon.
 * The constructor must run while the fragment's view exists, because it subscribes to
 * selectionMode on the view lifecycle.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.create.form.LambdaAdapter;
import app.history.items.DateHeaderItem;
import app.history.items.HistoryEntry;
import app.history.items.HistoryItem;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * Adapter over a flat list that mixes DateHeaderItem and HistoryEntry rows. The view type of each
 * row is its layout id, so onCreateViewHolder and getItemViewType must agree on the two layouts.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept so listeners can reach the fragment, for example to reload the list after a favorite
     * toggle in the favorites tab.
     */
    public final HistoryListFragment fragment;
    /**
     * Rows in display order. Each element must be a DateHeaderItem or a HistoryEntry, or
     * getItemViewType throws.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Taken from requireContext in the constructor, so the fragment must already be attached. Used
     * to start activities and open dialogs.
     */
    public final Context context;
    /**
     * Read by the favorite click handler to choose between reloading the whole list and updating
     * one icon.
     */
    public final HistoryType historyType;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a layout id from getItemViewType, so this one comparison picks both the
        // layout to inflate and the holder class.
        if (viewType == R.layout.layout_history_date_item) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent still
            // supplies the layout params.
            View view = inflater.inflate(R.layout.layout_history_date_item, parent, false);
            Intrinsics.checkNotNull(view);
            return new DateViewHolder(view);
        } else if (viewType == R.layout.layout_history_item) {
            View view = inflater.inflate(R.layout.layout_history_item, parent, false);
            Intrinsics.checkNotNull(view);
            return new HistoryItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final int getItemViewType(int position) {
        HistoryItem historyItem = (HistoryItem) items.get(position);
        if (historyItem instanceof DateHeaderItem) {
            return R.layout.layout_history_date_item;
        }
        if (historyItem instanceof HistoryEntry) {
            return R.layout.layout_history_item;
        }
        // Any other HistoryItem subtype throws here. The same happens in onCreateViewHolder for any
        // unknown view type.
        throw new IllegalArgumentException("Invalid item type");
    }

    public HistoryAdapter(HistoryType historyType, HistoryListFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.historyType = historyType;
        this.fragment = fragment;
        this.context = fragment.requireContext();
        LiveData liveData = HistoryStore.selectionMode;
        HistoryAdapter adapter = this;
        LambdaAdapter lambdaAdapter = new LambdaAdapter(1, adapter);
        ObserverWrapper observer = new ObserverWrapper(lambdaAdapter, 1);
        // Observes selectionMode while the fragment's view lives. This is what causes rows to be
        // rebound when selection mode changes.
        liveData.observe(fragment.getViewLifecycleOwner(), observer);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts below hold because this holder was created for the view type that
        // getItemViewType returns for this same item.
        HistoryItem historyItem = (HistoryItem) items.get(position);
        if (historyItem instanceof DateHeaderItem) {
            DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
            String date = ((DateHeaderItem) historyItem).date;
            dateViewHolder.timeText.setText(date);
            return;
        }
        if (historyItem instanceof HistoryEntry) {
            HistoryEntry historyEntry = (HistoryEntry) historyItem;

            HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) viewHolder;
            int showColorfulIcon = historyEntry.model.getShowColorfulIcon();
            historyItemViewHolder.logoImage.setImageResource(showColorfulIcon);
            QrcDBModel model = historyEntry.model;
            String showName = model.getShowName();
            historyItemViewHolder.typeText.setText(showName);
            historyItemViewHolder.descriptionText.setText(historyEntry.description);
            // A null selectionMode, before anything has set it, counts as not selecting.
            boolean selecting = Intrinsics.areEqual(HistoryStore.selectionMode.getValue(), Boolean.TRUE);
            ImageView selectCheckBox = historyItemViewHolder.selectCheckBox;
            ImageView moreButton = historyItemViewHolder.moreButton;
            ImageView favoriteButton = historyItemViewHolder.favoriteButton;
            // In selection mode the favorite and more listeners keep whatever was set before.
            // Invisible views take no touches.
            if (selecting) {
                // INVISIBLE, so the hidden buttons keep their space and the row does not shift.
                favoriteButton.setVisibility(View.INVISIBLE);
                moreButton.setVisibility(View.INVISIBLE);
                selectCheckBox.setVisibility(View.VISIBLE);

                // getSelectedItems creates an empty map when none exists, so the null check
                // passes. A row shows as checked when its id is a key in that map.
                Object value = HistoryStore.getSelectedItems().getValue();
                Intrinsics.checkNotNull(value);
                int selectIcon = ((Map) value).containsKey(model.getId())
                        ? R.drawable.history_select_selected
                        : R.drawable.history_select_normal;
                selectCheckBox.setImageResource(selectIcon);
            } else {

                // Any value other than FAVORITES_NO shows the filled icon.
                int favoritesIcon = model.getFavorites() == QrcDBModel.FAVORITES_NO ?
                        R.drawable.icon_favorites : R.drawable.icon_favorties_selected;
                favoriteButton.setImageResource(favoritesIcon);
                // These listeners are replaced on every bind, so a recycled holder never acts on
                // the entry it showed before.
                favoriteButton.setOnClickListener(new HistoryItemClickListener(this, historyEntry,
                        historyItemViewHolder, position));
                moreButton.setOnClickListener(new MoreMenuClickListener(this, historyEntry,
                        historyItemViewHolder, position));
                favoriteButton.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.VISIBLE);
                // GONE, so the check box takes no space outside selection mode.
                selectCheckBox.setVisibility(View.GONE);
            }
            // The row click and long click are set in both modes. The click handler checks
            // selectionMode itself to choose between toggling the selection and opening the result
            // screen.
            historyItemViewHolder.itemView.setOnClickListener(
                    new HistoryItemClickListener(historyEntry, historyItemViewHolder, this));
            historyItemViewHolder.itemView.setOnLongClickListener(
                    new ItemLongClickListener(historyEntry, historyItemViewHolder));
        }
    }
}
