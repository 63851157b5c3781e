// Stand-in for the ads SDK's AdLoader.Builder (the ads SDK is not served here).
package x4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.ni;

public final class c_2 {
    public static final class Remote {
        private bk nativeListener;
        private ni options;

        /** forNativeAd. */
        public void x3(bk listener) throws RemoteException {
            nativeListener = listener;
        }

        /** withNativeAdOptions. */
        public void T1(ni options) throws RemoteException {
            this.options = options;
        }
    }

    private final Context context;
    private final String adUnitId;
    private AdListener adListener;
    public final Remote b = new Remote();

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** withAdListener. */
    public c_2 b(AdListener listener) {
        adListener = listener;
        return this;
    }

    /** build. */
    public AdLoader a() {
        // Unlike the SDK's builder, this drops the native ad options set through T1 and the ad
        // unit id, and never hands them to the loader.
        return new AdLoader(context, b.nativeListener, adListener);
    }
}
