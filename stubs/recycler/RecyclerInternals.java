// Stand-in for RecyclerView's package-private members that app.libversion.ObjectDelegate's copy of its
// AdapterHelper callback (RecyclerView.initAdapterManager) reaches: mChildHelper, mLayout, mRecycler,
// mState, mItemsAddedOrRemoved, mItemsChanged and the static getChildViewHolderInt. Nothing in the app
// builds that callback.
package recycler;

import android.view.View;

import java.util.ArrayList;

public class RecyclerInternals {
    public final ChildHelper childHelper = new ChildHelper();
    public final LayoutCallback layout = new LayoutCallback();
    public final Recycler recycler = new Recycler();
    public final State state = new State();
    public boolean itemsAddedOrRemoved;
    public boolean itemsChanged;

    /** The holder of a child view, kept in its layout params. */
    public static RecyclerHolder getChildViewHolderInt(View child) {
        if (child == null || !(child.getLayoutParams() instanceof RecyclerLayoutParams)) {
            return null;
        }
        return ((RecyclerLayoutParams) child.getLayoutParams()).holder;
    }

    public void requestLayout() {
    }

    /** The child list, hidden children included. */
    public static class ChildHelper {
        public final ArrayList<View> children = new ArrayList<>();
        public final ArrayList<View> hiddenViews = new ArrayList<>();

        public int getUnfilteredChildCount() {
            return children.size();
        }

        public View getUnfilteredChildAt(int index) {
            return children.get(index);
        }
    }

    /** The layout manager's adapter-change hooks. */
    public static class LayoutCallback {
        public void onItemsAdded(int positionStart, int itemCount) {
        }

        public void onItemsRemoved(int positionStart, int itemCount) {
        }

        public void onItemsUpdated(int positionStart, int itemCount) {
        }

        public void onItemsMoved(int from, int to) {
        }
    }

    /** The layout state. */
    public static class State {
        public boolean structureChanged;
    }
}
