/*
 * Holds the date label of one history header row, found once when the holder is built so that
 * binding only has to set its text.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;

    public DateViewHolder(View view) {
        super(view);
        View timeView = view.findViewById(R.id.history_category_time);
        // Throws while the holder is built if the inflated layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        this.timeText = (TextView) timeView;
    }
}
