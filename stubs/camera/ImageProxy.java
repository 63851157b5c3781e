// Stand-in for CameraX's ImageProxy as its internal image-reader wrapper hands it on: size and frame info.
package camera;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    Info getInfo();

    interface Info {
        long getTimestamp();
    }
}
