// Stand-in for androidx.core's MenuProvider as a menu host keeps it (core 1.7 and later; the capped
// androidx.core 1.6 has none): the provider's item-selected and menu-closed hooks.
package fragment;

public class MenuProviderEntry {
    public Provider provider;

    public interface Provider {
        boolean onItemSelected();

        void onClosed();
    }
}
