/*
 * Adapts an Android ServiceConnection for the Custom Tabs service: when the bind completes, it
 * turns the raw IBinder into an ICustomTabsService and hands subclasses a CustomTabsServiceHelper
 * wrapping it and the component name. The context field must be assigned before the connection
 * fires.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Must be set before binding; onServiceConnected throws IllegalStateException if it is still
     * null.
     */
    public Context context;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        // Stays null when the system passes a null binder, and the helper is then built with a
        // null service.
        ICustomTabsService browser = null;
        if (service != null) {
            IInterface queryLocalInterface = service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            // A local interface is only found when the service lives in this process; otherwise
            // asInterface wraps the binder in a proxy.
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICustomTabsService)) {
                browser = (ICustomTabsService) queryLocalInterface;
            } else {
                // The proxy class is private to the AIDL stub; asInterface builds it.
                browser = ICustomTabsService.Stub.asInterface(service);
            }
        }
        onSessionConnected(new CustomTabsServiceHelper(browser, name));
    }

    public abstract void onSessionConnected(CustomTabsServiceHelper client);
}
