// Stand-in for WorkManager's WorkForegroundRunnable fields (package-private), TaskRunner kind 4.
package support;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

public class WorkForegroundRunnable {
    public static final String TAG = "WorkForegroundRunnable";

    public ResolvableFuture future = ResolvableFuture.create();
    public ListenableWorker worker;
    public WorkSpec workSpec;
    public WorkForegroundUpdater foregroundUpdater;
    public Context context;
}
