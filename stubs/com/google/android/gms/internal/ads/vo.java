// Stand-in for the ads SDK's native ad implementation, the NativeAd that a native ad load delivers (the ads
// SDK is not served here). Field `a` is its remote ad; a.v() destroys it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class vo extends NativeAd {
    public final Remote a = new Remote();

    public vo(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        try {
            a.v();
        } catch (RemoteException e) {
            Log.e("Ads", "", e);
        }
    }

    /** The remote side of the ad. */
    public static final class Remote {
        public boolean destroyed;

        /** destroy() */
        public void v() throws RemoteException {
            destroyed = true;
        }
    }
}
