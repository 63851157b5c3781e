// Stand-in for FragmentManager's private LaunchedFragmentInfo (the requesting fragment's who and request code).
package fragment;

public class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
