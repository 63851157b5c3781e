// Stand-in for private fields of appcompat's ActionMenuView and Toolbar that app.libversion.ObjectDelegate's
// copies of their menu callbacks read: ActionMenuView's mOnMenuItemClickListener and mMenuBuilderCallback,
// which have no public getter (none here); Toolbar's menu-provider host mMenuHostHelper, which appcompat
// 1.3.1 does not have (no providers); the overflow popup of its menu view, answered through
// Toolbar.isOverflowMenuShowing().
package menuview;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarInternals {
    private ToolbarInternals() {
    }

    public static ActionMenuView.OnMenuItemClickListener onMenuItemClickListener(ActionMenuView view) {
        return null;
    }

    public static Object menuBuilderCallback(ActionMenuView view) {
        return null;
    }

    public static MenuHost menuHostHelper(Toolbar toolbar) {
        return new MenuHost();
    }

    public static MenuPopup overflowPopup(Toolbar toolbar) {
        return new MenuPopup(toolbar);
    }

    /** The menu providers (fragment.MenuProviderEntry). */
    public static final class MenuHost {
        public final Object providers = new CopyOnWriteArrayList<Object>();
    }
}
