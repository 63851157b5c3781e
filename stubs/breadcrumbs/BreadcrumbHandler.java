// Stand-in for Firebase Crashlytics' BreadcrumbHandler (not served here): the breadcrumb recorder it hands each breadcrumb to.
package breadcrumbs;

public class BreadcrumbHandler {
    public EventRecorder recorder;
}
