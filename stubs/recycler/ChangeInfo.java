// Stand-in for recyclerview's private DefaultItemAnimator.ChangeInfo, TaskRunner kind 1.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
