// Stand-in for appcompat Toolbar's private menu-item click listener (the Toolbar it belongs to in
// delegate), as ObjectDelegate's copy of ActionMenuView's menu callback (kind 20) reads it.
package menuview;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public Object delegate;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
