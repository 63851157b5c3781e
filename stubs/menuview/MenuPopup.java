// Stand-in for the overflow popup a Toolbar's menu view keeps privately: showing while the Toolbar's
// overflow menu shows.
package menuview;

import androidx.appcompat.widget.Toolbar;

public class MenuPopup {
    private final Toolbar toolbar;

    public MenuPopup(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isShowing() {
        return toolbar.isOverflowMenuShowing();
    }
}
