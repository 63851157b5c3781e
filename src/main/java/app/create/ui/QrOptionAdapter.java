/*
 * One adapter serves three kinds of list, chosen by the constructor used and stored in mode. Mode
 * 0 shows create options (QrCreateItem), mode 1 shows Wi-Fi security choices (WifiSecurityType)
 * and mode 2 shows settings rows (SettingItem). mode picks both the row layout in
 * onCreateViewHolder and the binding in onBindViewHolder. items must therefore hold the element
 * type that mode expects, or the casts during binding throw. Row clicks go to listener objects
 * built from the holder or adapter, the bound item and a small case number.
 */
package app.create.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chip.CheckedChangeListener;
import app.create.form.WifiSecurityType;
import app.create.form.WifiItemViewHolder;
import app.main.ResultActionListener;
import prefs.PrefsWrapper;
import app.settings.SettingClickListener;
import app.settings.SettingItem;
import app.settings.SettingItemViewHolder;
import app.settings.SettingType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity;

public final class QrOptionAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose element type depends on mode. The settings constructor starts it empty, so
     * that list shows no rows until items are added to this public field.
     */
    public final ArrayList items;
    /**
     * Fixed by the constructor: 0 for create options, 1 for Wi-Fi choices, 2 for settings. Any
     * other value is treated like 2 by the default branches.
     */
    public final int mode;
    /**
     * Held as Object because its type varies: a Context in mode 0, used for getText, a
     * PrefsWrapper in mode 1 and a SettingActivity in mode 2.
     */
    public final Object host;

    public QrOptionAdapter(SettingActivity context) {
        super();
        this.mode = 2;
        this.host = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // All three cases return the list size, so the row count never depends on mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View createItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_item, parent, false);
                Intrinsics.checkNotNull(createItemView);
                return new CreateItemViewHolder(createItemView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View wifiItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_wifi_dialog_item, parent, false);
                Intrinsics.checkNotNull(wifiItemView);
                // The Wi-Fi holder gets this adapter. Binding later takes the click target from
                // the holder's adapter field rather than from this adapter directly.
                return new WifiItemViewHolder(this, wifiItemView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View settingItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false);
                Intrinsics.checkNotNull(settingItemView);
                return new SettingItemViewHolder(settingItemView);
        }
    }

    public QrOptionAdapter(ArrayList items, PrefsWrapper host) {
        super();
        this.mode = 1;
        this.items = items;
        this.host = host;
    }

    public QrOptionAdapter(Context context, ArrayList items) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "qrCodeTypes");
        this.host = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                CreateItemViewHolder createItemViewHolder = (CreateItemViewHolder) holder;
                QrCreateItem item = (QrCreateItem) this.items.get(position);
                // Only the create constructor makes host a Context, and only mode 0 reaches this
                // cast.
                createItemViewHolder.label.setText(((Context) this.host).getText(item.titleRes));
                createItemViewHolder.icon.setImageResource(item.iconRes);
                // The listener gets the holder and the tapped QrCreateItem, so the click carries
                // which create option was chosen, with case number 2.
                createItemViewHolder.itemLayout.setOnClickListener(new ResultActionListener(createItemViewHolder, 2, item));
                return;
            case 1:
                WifiItemViewHolder wifiItemViewHolder = (WifiItemViewHolder) holder;
                WifiSecurityType wifiType = (WifiSecurityType) this.items.get(position);
                Intrinsics.checkNotNullParameter(wifiType, "createWifiType");
                wifiItemViewHolder.label.setText(wifiType.label);
                // Each Wi-Fi row's click carries its WifiSecurityType with case number 3; the
                // label comes straight from that type.
                wifiItemViewHolder.itemView.setOnClickListener(new ResultActionListener(wifiItemViewHolder.adapter, 3, wifiType));
                return;
            default:
                SettingItemViewHolder settingHolder = (SettingItemViewHolder) holder;
                Object obj = this.items.get(position);
                // A null list element fails here with an exception before the cast to SettingItem.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                SettingItem settingItem = (SettingItem) obj;
                settingHolder.titleView.setText(settingItem.title);
                settingHolder.centerTitleView.setText(settingItem.title);
                settingHolder.descriptionView.setText(settingItem.description);
                settingHolder.iconView.setImageResource(settingItem.iconRes);
                // Reset every view before branching. Holders are recycled, so visibility left by a
                // privacy-policy or switch row would otherwise carry over.
                settingHolder.centerTitleView.setVisibility(View.GONE);
                settingHolder.titleView.setVisibility(View.VISIBLE);
                settingHolder.descriptionView.setVisibility(View.VISIBLE);
                settingHolder.switchView.setVisibility(View.GONE);
                // The badge follows the item's badgeHidden flag on every bind, so a recycled row
                // never keeps the previous row's badge.
                settingHolder.badgeView.setVisibility(settingItem.badgeHidden ? View.GONE : View.VISIBLE);
                View view = settingHolder.rowView;
                TextView centerTitleView = settingHolder.centerTitleView;
                TextView titleView = settingHolder.titleView;
                SwitchCompat switchCompat = settingHolder.switchView;
                SettingType type = settingItem.type;
                // Search-engine and feedback rows keep the reset layout, with the switch hidden,
                // and respond to the whole row with listener case 0.
                if (type == SettingType.SEARCH_ENGINE || type == SettingType.FEEDBACK) {
                    view.setOnClickListener(new SettingClickListener(settingItem, this, 0));
                    return;
                }
                // Privacy-policy rows swap the title and description for the centred title and use
                // listener case 1.
                if (type == SettingType.PRIVACY_POLICY) {
                    titleView.setVisibility(View.GONE);
                    settingHolder.descriptionView.setVisibility(View.GONE);
                    centerTitleView.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new SettingClickListener(settingItem, this, 1));
                    return;
                }
                // Every other setting type is shown as a toggle.
                switchCompat.setVisibility(View.VISIBLE);
                // A recycled row's switch still has its previous row's listener: it is taken off before
                // the new value is set, so setting it does not store that value under the old row's key.
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setChecked(settingItem.checked);
                // Removes any row listener a recycled row had, so only the switch takes input on
                // toggle rows.
                view.setOnClickListener(null);
                // Attached only after setChecked, so setting the initial value during binding does
                // not fire the new listener.
                switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(2, settingItem));
                return;
        }
    }
}
