package app.create.ui;

import a3.g1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hc.h_2;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * Row holder for the create_item layout. Its three views are looked up once, at construction.
 */
public final class CreateItemViewHolder extends g1_2 {
    public final ImageView icon;
    public final RelativeLayout itemLayout;
    public final TextView label;

    public CreateItemViewHolder(View itemView) {
        super(itemView);
        // The casts assume create_item declares these ids with these view types. A different view
        // type throws ClassCastException when the holder is built.
        View labelView = itemView.findViewById(R.id.item_tv_create);
        h_2.d(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View iconView = itemView.findViewById(R.id.item_iv_create);
        h_2.d(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View layoutView = itemView.findViewById(R.id.create_item_layout);
        h_2.d(layoutView, "findViewById(...)");
        this.itemLayout = (RelativeLayout) layoutView;
    }
}
