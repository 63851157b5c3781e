// Stand-in for the ads SDK class whose name holds the app's native ad for the result page
// (AdStore.detailNativeAd): the loader, the loaded ad and the listener told when one arrives.
package l6;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.NativeAd;

import s3.q_2;

public final class e_2 {
    public final int kind;
    public final boolean flag;
    /** The AdLoader. */
    public Object Y;
    /** The loaded ad, until a page shows it. */
    public NativeAd nativeAd;
    /** Told when an ad has been loaded. */
    public AdListener listener;
    /** A load is under way. */
    public boolean loading;

    public e_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Loads an ad unless one is loaded or loading. */
    public void B() {
        if (Y != null && nativeAd == null && !loading) {
            loading = true;
            ((AdLoader) Y).loadAd(new x4.e_2(new q_2(11)));
        }
    }

    /** Drops the loaded ad once a page has taken it. */
    public void clearAd() {
        nativeAd = null;
    }
}
