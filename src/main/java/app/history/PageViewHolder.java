package app.history;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TabAdapter's page holder (ViewPager2's FragmentViewHolder, whose constructor is not public): a
 * FrameLayout that holds the view of the page's fragment.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public PageViewHolder(FrameLayout container) {
        super(container);
    }
}
