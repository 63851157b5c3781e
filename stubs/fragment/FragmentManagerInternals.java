// Stand-in for FragmentManager's private IntentSender bookkeeping (mLaunchedFragments, mFragmentStore), as
// app.libversion.ObjectDelegate's copy of its IntentSender result callback reads it.
package fragment;

import java.util.ArrayDeque;

import fragmentstore.FragmentStore;

public class FragmentManagerInternals {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public FragmentStore fragmentStore;
}
