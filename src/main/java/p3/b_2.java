package p3;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TabAdapter's page holder (ViewPager2's FragmentViewHolder, whose constructor is not public): a
 * FrameLayout that holds the view of the page's fragment.
 */
public final class b_2 extends RecyclerView.ViewHolder {
    public b_2(FrameLayout container) {
        super(container);
    }
}
