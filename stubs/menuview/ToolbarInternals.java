// Stand-in for private fields of appcompat's ActionMenuView and Toolbar that app.libversion.ObjectDelegate's
// copies of their menu callbacks read: ActionMenuView's mOnMenuItemClickListener (F0) and
// mMenuBuilderCallback (A0), which have no public getter (none here); Toolbar's menu-provider host
// mMenuHostHelper (M0), which appcompat 1.3.1 does not have (no providers); the overflow popup of its
// menu view (z0), answered through Toolbar.isOverflowMenuShowing().
package menuview;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarInternals {
    private ToolbarInternals() {
    }

    public static ToolbarMenu F0(ActionMenuView view) {
        return null;
    }

    public static Object A0(ActionMenuView view) {
        return null;
    }

    public static MenuHost M0(Toolbar toolbar) {
        return new MenuHost();
    }

    public static MenuPopup z0(Toolbar toolbar) {
        return new MenuPopup(toolbar);
    }

    /** The menu providers (fragment.MenuProviderEntry). */
    public static final class MenuHost {
        public final Object providers = new CopyOnWriteArrayList<Object>();
    }
}
