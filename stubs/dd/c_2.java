// Stand-in for the app's ad listeners, merged under one ads SDK name (the ads SDK is not served here).
// Kind 0 listens to the banner (holder: AdStore.scanBannerAd): once loaded it marks the holder loaded
// and runs its callback. Kind 1 listens to the native-ad loader (holder: AdStore.detailNativeAd).
package dd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.j8_2;

public final class c_2 extends AdListener {
    private final int kind;
    private final Object holder;

    public c_2(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        if (kind == 0) {
            j8_2 banner = (j8_2) holder;
            banner.X = true;
            if (banner.g0 != null) {
                ((Runnable) banner.g0).run();
            }
        } else {
            ((l6.e_2) holder).loading = false;
        }
    }
}
