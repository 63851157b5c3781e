// Stand-in for an ML Kit internal object the scan screen builds with a size (10) and never reads again.
package la;

public final class a_2 {
    public final int size;

    public a_2(int size) {
        this.size = size;
    }
}
