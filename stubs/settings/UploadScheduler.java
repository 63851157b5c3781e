// Stand-in for an unidentified SDK's upload scheduler (measurement or Crashlytics, not served here) that
// ReportUploadTask runs later; scheduling only logs.
package settings;

import android.util.Log;

public class UploadScheduler {
    public void scheduleUpload(UploadState primary, UploadState secondary, long timeMillis, boolean force, Object extra) {
        Log.d("UploadScheduler", "upload at " + timeMillis + (force ? " (forced)" : ""));
    }
}
