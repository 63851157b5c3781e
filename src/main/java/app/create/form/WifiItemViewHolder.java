/*
 * Row holder for the Wi-Fi type list. It keeps the adapter that created it and the row's name
 * label, which is looked up once here so binding does not search the view again.
 */
package app.create.form;

import android.view.View;
import android.widget.TextView;

import app.create.ui.QrOptionAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class WifiItemViewHolder extends RecyclerView.ViewHolder {
    public final QrOptionAdapter adapter;
    public final TextView label;

    public WifiItemViewHolder(QrOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.create_wifi_item_name);
        // Throws NullPointerException when the row layout has no create_wifi_item_name view, so a
        // wrong layout fails as soon as the holder is created.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.label = (TextView) findViewById;
    }
}
