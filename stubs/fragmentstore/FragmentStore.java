// Stand-in for androidx.fragment's package-private FragmentStore (findActiveFragment) and, under the same
// name in app.libversion.ObjectDelegate, ViewPager2's private accessibility provider (owner: its pager).
package fragmentstore;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class FragmentStore {
    public Object owner;
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findActive(String who) {
        return active.get(who);
    }
}
