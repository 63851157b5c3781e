// Stand-in for the ads SDK's wrapper of a native-ad listener (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

public final class bk {
    public final int kind;
    /** The wrapped NativeAd.OnNativeAdLoadedListener. */
    public final Object listener;

    public bk(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
