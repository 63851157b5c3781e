// Stand-in for CameraX's internal ImageReaderProxy.OnImageAvailableListener.
package core;

public interface ImageReaderListener {
    void onImageAvailable(Object imageReader);
}
