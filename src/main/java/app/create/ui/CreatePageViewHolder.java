/*
 * Only wraps one inflated pager page; the adapter finds the page's inner list when binding.
 */
package app.create.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CreatePageViewHolder extends RecyclerView.ViewHolder {
    public CreatePageViewHolder(View itemView) {
        super(itemView);
    }
}
