package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.TabsServiceInterface;
import aidl.TabsServiceProxy;
import aidl.TabsServiceStub;

/**
 * Subclasses must set context before the service connects. Otherwise onServiceConnected throws.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int serviceInit = TabsServiceStub.INIT_MARKER;
        TabsServiceInterface browser = null;
        if (service != null) {
            // In the same process the binder returns its local implementation. Otherwise the
            // binder is wrapped in a proxy for remote calls.
            IInterface queryLocalInterface = service.queryLocalInterface(TabsServiceInterface.DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof TabsServiceInterface)) {
                browser = (TabsServiceInterface) queryLocalInterface;
            } else {
                TabsServiceProxy browser2 = new TabsServiceProxy();
                browser2.remote = service;
                browser = browser2;

            }
        }
        // A null binder still produces a helper, but with a null service.
        onSessionConnected(new CustomTabsServiceHelper(browser, name));
    }

    public abstract void onSessionConnected(CustomTabsServiceHelper client);
}
