// Stand-in for the ads SDK's native ad implementation, the NativeAd that a native ad load delivers (the ads
// SDK is not served here). Field `remote` is its remote ad; remote.destroy() destroys it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class NativeAdImpl extends NativeAd {
    public final Remote remote = new Remote();

    public NativeAdImpl(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        try {
            remote.destroy();
        } catch (RemoteException e) {
            Log.e("Ads", "", e);
        }
    }

    /** The remote side of the ad. */
    public static final class Remote {
        public boolean destroyed;

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }
}
