// Stand-in for a CameraX internal closeable resource.
package camera;

public interface Closeable {
    void close();
}
