package app.util;

import prefs.PrefsWrapper;

/**
 * Holds the wrapper of the app's preferences file, qrc_shared; MainApp.onCreate sets it before any
 * screen reads it.
 */
public final class AppPrefs {
    public static PrefsWrapper prefs;

    private AppPrefs() {
    }
}
