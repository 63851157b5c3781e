// Stand-in for the ads SDK's service singletons (device linker, error reporter); plain: errors go to the log.
package adscore;

import android.util.Log;

import adsdebug.DeviceLinker;

public final class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();

    public final DeviceLinker deviceLinker = new DeviceLinker();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
