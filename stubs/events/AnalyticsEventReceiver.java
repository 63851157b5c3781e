// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver interface (not served here).
package events;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
