// Stand-in for appcompat's package-private AppCompatDelegateImpl as its action-menu presenter callback
// reaches it: the window and checkCloseActionMenu.
package host;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class ToolbarHost {
    public Window window;

    public void checkCloseActionMenu(MenuBuilder menu) {
    }
}
