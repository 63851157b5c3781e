// Stand-in for CameraX's internal ImageReaderProxy under the names app.libversion.ObjectDelegate gives it.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import config.Listener;

public interface ImageSource {
    int getWidth();

    int getHeight();

    CameraImage getImage();

    CameraImage getCurrentImage();

    void close();

    Surface getSurface();

    int getRotation();

    int getCount();

    void release();

    void addListener(Listener listener, Executor executor);
}
