// Stand-in for CameraX's internal SettableImageProxy: a frame with a size and frame info.
package camera;

import android.util.Size;

import frames.FrameInfo;

public class SettableImageProxy {
    public final ImageProxy frame;
    public final Size size;
    public final FrameInfo info;

    public SettableImageProxy(ImageProxy frame, Size size, FrameInfo info) {
        this.frame = frame;
        this.size = size;
        this.info = info;
    }
}
