// Stand-in for recyclerview's DefaultItemAnimator package-private change lists and change duration,
// TaskRunner kind 1 (its change-animations runnable).
package recycler;

import java.util.ArrayList;

public class DefaultItemAnimator {
    public final ArrayList<Object> changeAnimations = new ArrayList<>();
    public final ArrayList<Object> changesList = new ArrayList<>();
    public long changeDuration = 250;
}
