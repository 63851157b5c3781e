// Stand-in for the ads SDK's flag table (the ads SDK is not served here): the flags the app's ads
// set-up (BaseAdsActivity) and TaskRunner kind 16 read; every flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qg {
    /** The flag that lets initialization leave the calling thread. */
    public static final Object Ka = new Object();
    public static final lg Cb = new lg();

    private qg() {
    }

    /** Loads the flags for context. */
    public static void a(Context context) {
    }
}
