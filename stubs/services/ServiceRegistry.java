// Stand-in for the ads SDK's registry of its internal services (not served here): the API-level helper
// (ModuleFeatures) and the error reporter, whose reports go to the log.
package services;

import android.util.Log;

import app.feature.ModuleFeatures;

public final class ServiceRegistry {
    public static ServiceRegistry instance = new ServiceRegistry();
    public ModuleFeatures platformHelper;
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable throwable) {
            Log.e("Ads", where, throwable);
        }
    }
}
