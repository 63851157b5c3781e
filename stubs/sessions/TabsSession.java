// Stand-in for androidx.browser's CustomTabsSession, whose constructor is package-private (service,
// callback binder, component).
package sessions;

import android.content.ComponentName;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public class TabsSession {
    public final ICustomTabsService service;
    public final IBinder callback;
    public final ComponentName componentName;

    public TabsSession(ICustomTabsService service, IBinder callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
