// Stand-in for FragmentManager's private LaunchedFragmentInfo (the requesting fragment's who and request code).
package fragment;

public class PendingIntentSender {
    public String who;
    public int requestCode;
}
