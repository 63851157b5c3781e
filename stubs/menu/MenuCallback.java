// Stand-in for appcompat's library-restricted MenuBuilder.Callback (onMenuItemSelected, onMenuModeChange)
// under the names app.libversion.ObjectDelegate gives them.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClick(Menu menu, MenuItem menuItem);

    void dismissMenu(Menu menu);
}
