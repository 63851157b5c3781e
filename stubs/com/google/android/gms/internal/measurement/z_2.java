// Stand-in for the measurement SDK's install-referrer service proxy (a gms BaseProxy), TaskRunner kind 21.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.nc_2;

public class z_2 extends nc_2 implements b0_2 {
    public z_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
