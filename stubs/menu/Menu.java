// Stand-in for appcompat's library-restricted MenuBuilder (androidx.appcompat.view.menu), as
// app.libversion.ObjectDelegate's copies of the menu callbacks receive it.
package menu;

public abstract class Menu implements android.view.Menu {
}
