// Stand-in for Firebase Crashlytics' analytics-event receiver (not served here): the breadcrumb recorder.
package breadcrumbs;

public class AnalyticsConnector {
    public EventRecorder recorder;
}
