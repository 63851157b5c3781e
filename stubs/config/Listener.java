// Stand-in for CameraX's internal ImageReaderProxy.OnImageAvailableListener.
package config;

public interface Listener {
    void onImageAvailable(Object reader);
}
