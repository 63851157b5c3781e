/*
 * Adds a fixed gap below every row of the history list, headers and entries alike, including the
 * last row.
 */
package app.history;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerState, "state");
        // The default offsets are all zero, so only the bottom one is set and left, top and right
        // stay zero.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        // spacing is in pixels. HistoryListFragment passes the dp_10 dimension already converted.
        rect.bottom = this.spacing;
    }
}
