// Stand-in for CameraX's internal TakePictureManager (paused, issue the next request).
package picture;

public class PictureManager {
    public boolean paused;

    public void issueNext() {
    }
}
