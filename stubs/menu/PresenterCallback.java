// Stand-in for appcompat's library-restricted MenuPresenter.Callback (onOpenSubMenu, onCloseMenu) under the
// names app.libversion.ObjectDelegate gives them.
package menu;

public interface PresenterCallback {
    boolean openMenu(Menu menu);

    void onMenuClosed(Menu menu, boolean allMenusAreClosing);
}
