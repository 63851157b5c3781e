// Stand-in for the measurement SDK's job-service callback (jobFinished), TaskRunner kind 28.
package settings;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params);
}
