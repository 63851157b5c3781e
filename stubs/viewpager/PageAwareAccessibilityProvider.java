// Stand-in for ViewPager2's private PageAwareAccessibilityProvider (owner: its pager), as
// app.libversion.ObjectDelegate's copy of its page-forward accessibility command reads it.
package viewpager;

public class PageAwareAccessibilityProvider {
    public Object owner;
}
