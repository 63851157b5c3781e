// Stand-in for RecyclerView.LayoutParams' package-private state (mViewHolder, mInsetsDirty).
package recycler;

import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public RecyclerHolder holder;
    public boolean insetsDirty;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
