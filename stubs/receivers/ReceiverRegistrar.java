// Stand-in for Firebase Crashlytics' breadcrumb source (not served here): registering the receiver.
package receivers;

import breadcrumbs.AnalyticsConnector;

public interface ReceiverRegistrar {
    void registerAnalyticsReceiver(AnalyticsConnector connector);
}
