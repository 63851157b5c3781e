package app.camera.tasks;

import android.media.ImageReader;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.concurrent.Executor;

/**
 * Forwards image-available events to callback on executor, using TaskRunnable case 0.
 */
public final class ImageListener implements ImageReader.OnImageAvailableListener {
    public final core.ImageReaderListener callback;
    public final b4_2 owner;
    public final Executor executor;

    public ImageListener(b4_2 owner, Executor executor, core.ImageReaderListener callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        b4_2 reader_mgr = owner;
        Executor executor_ref = executor;
        core.ImageReaderListener callback_ref = callback;

        // Events are dropped while owner.X is true. The check and the dispatch hold owner.Z.
        synchronized (reader_mgr.Z) {
            if (!reader_mgr.X) {
                executor_ref.execute(new TaskRunnable(reader_mgr, 0, callback_ref));
            }
        }
    }
}
