// Stand-in for Firebase Crashlytics' analytics-event receiver interface (not served here).
package events;

import android.os.Bundle;

public interface BreadcrumbListener {
    void onResult(String name, Bundle params);
}
