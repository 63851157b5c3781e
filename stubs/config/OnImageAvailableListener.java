// Stand-in for CameraX's internal ImageReaderProxy.OnImageAvailableListener.
package config;

public interface OnImageAvailableListener {
    void onImageAvailable(Object reader);
}
