/*
 * Looks up the label, icon and clickable layout of one create-option row once, when the holder is
 * built, so each later bind only sets their content.
 */
package app.create.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class CreateItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final RelativeLayout itemLayout;
    public final TextView label;

    public CreateItemViewHolder(View itemView) {
        super(itemView);
        View labelView = itemView.findViewById(R.id.item_tv_create);
        // Throws if the inflated row lacks this id, so a layout without the view fails when the
        // holder is created rather than later when it is bound.
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View iconView = itemView.findViewById(R.id.item_iv_create);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View layoutView = itemView.findViewById(R.id.create_item_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        this.itemLayout = (RelativeLayout) layoutView;
    }
}
