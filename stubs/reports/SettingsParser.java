// Stand-in for Firebase Crashlytics' settings JSON transform (not served here).
package reports;

import org.json.JSONException;
import org.json.JSONObject;

import time.TimeSource;

public interface SettingsParser {
    SettingsData parseSettings(TimeSource timeSource, JSONObject json) throws JSONException;
}
