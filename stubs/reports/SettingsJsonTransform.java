// Stand-in for Firebase Crashlytics' settings JSON transform (not served here).
package reports;

import org.json.JSONException;
import org.json.JSONObject;

import time.CurrentTimeProvider;

public interface SettingsJsonTransform {
    SettingsData buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
