package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application's context, set by MainApp.attachBaseContext before anything else runs, and the
 * installed version read from it.
 */
public final class AppInfo {
    public static Context context;

    private AppInfo() {
    }

    /** The installed versionName, or "" if the package cannot be read. */
    public static String getVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
