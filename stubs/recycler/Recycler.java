// Stand-in for RecyclerView.Recycler's package-private cache (mCachedViews, recycleCachedViewAt), as
// app.libversion.ObjectDelegate's copy of RecyclerView's adapter-change bookkeeping reads it.
package recycler;

import java.util.ArrayList;

public class Recycler {
    public final ArrayList<RecyclerHolder> cachedViews = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
