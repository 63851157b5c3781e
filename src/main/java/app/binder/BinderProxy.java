/*
 * Passes an IBinder, a descriptor and an int straight to the nc_2 base and exposes the result as
 * BinderInterface.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.nc_2;

public final class BinderProxy extends nc_2 implements BinderInterface {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
