// Stand-in for the ads SDK's AdLoader (the ads SDK is not served here): a load delivers, on the main
// thread, a placeholder native ad that says "Ad"; nothing goes over the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.NativeAd;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.NativeAdImpl;

import x4.e_2;

public final class AdLoader {
    private final Context context;
    private final bk nativeListener;
    private final AdListener adListener;

    public AdLoader(Context context, bk nativeListener, AdListener adListener) {
        this.context = context;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                ((NativeAd.OnNativeAdLoadedListener) nativeListener.listener).onNativeAdLoaded(new NativeAdImpl(context));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
