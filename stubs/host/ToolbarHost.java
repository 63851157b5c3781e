// Stand-in for appcompat's package-private AppCompatDelegateImpl as its action-menu presenter callback
// reaches it: the window and checkCloseActionMenu.
package host;

import android.view.Window;

import menu.Menu;

public class ToolbarHost {
    public Window window;

    public void closeActionMenu(Menu menu) {
    }
}
