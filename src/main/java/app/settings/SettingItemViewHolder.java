/*
 * The row's child views are looked up once, when the holder is built, so each later bind reuses
 * these references instead of searching the row again.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * The views of one settings row (layout settings_item); QrOptionAdapter's settings mode fills them.
 */
public final class SettingItemViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;
    public final TextView titleView;
    public final TextView centerTitleView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final SwitchCompat switchView;
    /**
     * This holds the divider under the row, which is hidden for the last row.
     */
    public final View badgeView;

    public SettingItemViewHolder(View view) {
        // super stores the row as itemView, and rowView refers to the same view.
        super(view);
        this.rowView = view;
        this.titleView = view.findViewById(R.id.setting_item_title);
        this.centerTitleView = view.findViewById(R.id.setting_item_center_title);
        this.descriptionView = view.findViewById(R.id.setting_item_des);
        this.iconView = view.findViewById(R.id.setting_item_icon);
        this.switchView = view.findViewById(R.id.setting_item_switch);
        this.badgeView = view.findViewById(R.id.setting_item_divider);
    }
}
