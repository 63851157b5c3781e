package app.util;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.j8_2;

/**
 * The ads shared across screens, set up once per process by BaseAdsActivity: the banner shown under
 * the main screen's tabs, the native ad of the result page and the app-open ad.
 */
public final class AdStore {
    /** The one-time set-up has run. */
    public static boolean initialized;
    public static j8_2 scanBannerAd;
    public static l6.e_2 detailNativeAd;
    public static hp appOpenAd;

    private AdStore() {
    }
}
