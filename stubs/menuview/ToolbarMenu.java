// Stand-in for the menu-item click listener an ActionMenuView keeps privately (a Toolbar's own listener,
// see state.PrefsWrapper).
package menuview;

public interface ToolbarMenu {
}
