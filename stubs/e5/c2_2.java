// Stand-in for the ads SDK's MobileAdsSettingManager (owned by core, see REGISTRY.md); here the lock (e) and
// the initialisation (b) that TaskRunner kind 6 calls: plain, initialising completes at once.
package e5;

import android.content.Context;

public class c2_2 {
    public final Object e = new Object();

    public void b(Context context) {
    }
}
