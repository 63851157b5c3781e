// Stand-in for CameraX's internal closeable registration of an image-analysis pipeline (release).
package core;

public class CloseableRegistration {
    public void release() {
    }
}
