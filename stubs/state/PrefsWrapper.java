// Stand-in for appcompat Toolbar's private menu-item click listener (the Toolbar it belongs to in
// delegate), as ObjectDelegate's copy of ActionMenuView's menu callback (kind 20) reads it.
package state;

import menuview.ToolbarMenu;

public class PrefsWrapper implements ToolbarMenu {
    public Object delegate;
}
