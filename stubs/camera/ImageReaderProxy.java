// Stand-in for CameraX's internal ImageReaderProxy, as app.libversion.ObjectDelegate wraps it.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import config.OnImageAvailableListener;

public interface ImageReaderProxy {
    int getWidth();

    int getHeight();

    /**
     * CameraX's version returns a nullable ImageProxy, not a SettableImageProxy.
     */
    SettableImageProxy acquireLatestImage();

    SettableImageProxy acquireNextImage();

    void close();

    Surface getSurface();

    int getImageFormat();

    int getMaxImages();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);
}
