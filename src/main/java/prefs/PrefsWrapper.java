package prefs;

import android.content.SharedPreferences;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

/**
 * One holder class serving three roles, picked by kind; sharedPreferences holds the object of the
 * role:
 * 16 - the app's preferences file (qrc_shared), set by MainApp and reached through AppPrefs.prefs;
 * 15 - MainActivity's banner-loaded callback: run() puts the loaded banner under the tabs;
 * 18 - the host of the Wi-Fi type list: the ChoiceDialogFragment whose list it is.
 */
public final class PrefsWrapper implements Runnable {
    public final int kind;
    public Object sharedPreferences;

    public PrefsWrapper(int kind) {
        this.kind = kind;
    }

    public PrefsWrapper(int kind, Object value) {
        this.kind = kind;
        this.sharedPreferences = value;
    }

    /** Stores a flag in the preferences file (kind 16); the write is applied asynchronously. */
    public void putBoolean(String key, boolean value) {
        ((SharedPreferences) sharedPreferences).edit().putBoolean(key, value).apply();
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((MainActivity) sharedPreferences).showBannerAd();
        }
    }
}
