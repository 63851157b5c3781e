/*
 * Holds the views of one history entry row: type label, description, logo, more and favorite
 * buttons, and the selection check box. Each view is found once when the holder is created, so
 * binding only sets values and visibility.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class HistoryItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeText;
    public final TextView descriptionText;
    public final ImageView logoImage;
    public final ImageView moreButton;
    public final ImageView favoriteButton;
    public final ImageView selectCheckBox;

    public HistoryItemViewHolder(View view) {
        super(view);
        // Each lookup throws while the holder is built if the layout lacks the id, and each cast
        // throws if the view is of another class. The layout and this holder must therefore change
        // together.
        View typeView = view.findViewById(R.id.history_item_qr_type);
        Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(...)");
        this.typeText = (TextView) typeView;
        View descriptionView = view.findViewById(R.id.history_item_qr_des);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        this.descriptionText = (TextView) descriptionView;
        View logoView = view.findViewById(R.id.history_item_logo);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(...)");
        this.logoImage = (ImageView) logoView;
        View moreView = view.findViewById(R.id.history_item_more);
        Intrinsics.checkNotNullExpressionValue(moreView, "findViewById(...)");
        this.moreButton = (ImageView) moreView;
        View favoriteView = view.findViewById(R.id.history_item_favorites);
        Intrinsics.checkNotNullExpressionValue(favoriteView, "findViewById(...)");
        this.favoriteButton = (ImageView) favoriteView;
        View checkBoxView = view.findViewById(R.id.history_item_delete_checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.selectCheckBox = (ImageView) checkBoxView;
    }
}
