/*
 * Holds one action row's text and icon views, found by id once when the holder is created, so
 * binding never searches the view tree.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class FuncViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public final ImageView iconView;

    public FuncViewHolder(View view) {
        super(view);
        View text = view.findViewById(R.id.scan_result_func_text);
        // The null check throws if the layout lacks this id, so the failure happens at creation
        // rather than at bind.
        Intrinsics.checkNotNullExpressionValue(text, "findViewById(...)");
        this.textView = (TextView) text;
        View icon = view.findViewById(R.id.scan_result_func_icon);
        Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
        this.iconView = (ImageView) icon;
    }
}
