// Stand-in for androidx.fragment's package-private FragmentStore (findActiveFragment), as
// app.libversion.ObjectDelegate's copy of FragmentManager's IntentSender result callback reads it.
package fragmentstore;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findActiveFragment(String who) {
        return active.get(who);
    }
}
