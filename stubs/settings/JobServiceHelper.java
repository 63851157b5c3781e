// Stand-in for the measurement SDK's job-service helper (its service), TaskRunner kind 28.
package settings;

import android.app.Service;

public class JobServiceHelper {
    public Service service;
}
