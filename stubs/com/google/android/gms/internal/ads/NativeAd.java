// Stand-in for the ads SDK's NativeAd, at the name the app uses (the ads SDK is not served here): a
// placeholder ad whose headline says "Ad".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public NativeAd(Context context) {
    }

    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "Ad";
    }

    public void destroy() {
    }
}
