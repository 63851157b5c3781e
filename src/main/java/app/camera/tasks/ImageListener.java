/*
 * Relays ImageReader availability to a reader listener. It posts a type-0 TaskRunnable on the
 * given executor, and that task calls the listener with the owner object instead of the raw
 * ImageReader.
 */
package app.camera.tasks;

import android.media.ImageReader;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.concurrent.Executor;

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
        b4_2 readerProxy = owner;
        Executor listenerExecutor = executor;
        core.ImageReaderListener listener = callback;

        synchronized (readerProxy.Z) {
            // The flag is read and the task is posted within one synchronized block on the owner's
            // field. While the flag is set, the notification does nothing.
            if (!readerProxy.X) {
                listenerExecutor.execute(new TaskRunnable(readerProxy, 0, listener));
            }
        }
    }
}
