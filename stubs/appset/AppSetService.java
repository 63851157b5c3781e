// Stand-in for play-services-appset's service proxy (not served here).
package appset;

import android.os.IBinder;

import com.google.android.gms.internal.ads.nc_2;

public class AppSetService extends nc_2 {
    public AppSetService(IBinder binder, String descriptor) {
        super(binder, descriptor, 0);
    }
}
