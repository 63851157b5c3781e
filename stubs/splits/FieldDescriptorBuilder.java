// Stand-in for Play Core's missing-splits component helper (Play Core is not served here), under the
// merged name MainApp uses. It lists the app's non-activity components and switches their enabled
// state, which MainApp's missing-splits guard relies on.
package splits;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldDescriptorBuilder {
    public final int kind;
    public final boolean flag;
    /** The app's PackageManager. */
    public Object packageManager;
    /** The app's package name. */
    public Object packageName;

    public FieldDescriptorBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** The app's providers, receivers and services, disabled ones included. */
    public List<ComponentInfo> getComponents() {
        PackageInfo info;
        try {
            info = ((PackageManager) packageManager).getPackageInfo((String) packageName,
                PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES
                    | PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
        List<ComponentInfo> components = new ArrayList<>();
        if (info.providers != null) {
            Collections.addAll(components, info.providers);
        }
        if (info.receivers != null) {
            Collections.addAll(components, info.receivers);
        }
        if (info.services != null) {
            Collections.addAll(components, info.services);
        }
        return components;
    }

    /** Sets every component from getComponents to state (a COMPONENT_ENABLED_STATE_* value). */
    public void setComponentsState(int state) {
        PackageManager pm = (PackageManager) packageManager;
        for (ComponentInfo component : getComponents()) {
            pm.setComponentEnabledSetting(new ComponentName(component.packageName, component.name), state,
                PackageManager.DONT_KILL_APP);
        }
    }
}
