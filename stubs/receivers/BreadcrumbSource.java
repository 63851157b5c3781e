// Stand-in for Firebase Crashlytics' BreadcrumbSource (not served here): registering the breadcrumb handler.
package receivers;

import breadcrumbs.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler connector);
}
