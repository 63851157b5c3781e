// Stand-in for recyclerview's package-private AdapterHelper.UpdateOp (command, start, count).
package recycler;

public class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;
}
