// Stand-in for RecyclerView.ViewHolder's package-private state (mPosition, offsetPosition, shouldIgnore,
// isRemoved, addFlags), as app.libversion.ObjectDelegate's copy of RecyclerView's bookkeeping uses it.
package recycler;

import android.view.View;

public class RecyclerHolder {
    public final View itemView;
    public int position;
    public int flags;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }

    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public void addFlags(int flag) {
        flags |= flag;
    }
}
