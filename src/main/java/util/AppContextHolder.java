package util;

import android.content.Context;

import appinfo.AppInfo;

/**
 * Hands out the application-wide context for work that has no activity at hand (toasts, starting
 * activities with FLAG_ACTIVITY_NEW_TASK, resources). It is the context MainApp stores in AppInfo as
 * soon as the process starts.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppInfo.context;
    }
}
