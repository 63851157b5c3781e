// Stand-in for the ads SDK's native-ad options parcel (the ads SDK is not served here); the placeholder
// ad does not use them.
package com.google.android.gms.internal.ads;

public final class ni {
    public final int version;
    public final int adChoicesPlacement;

    public ni(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapsAllowed, int reserved) {
        this.version = version;
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
