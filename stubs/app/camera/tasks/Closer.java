// Stand-in for CameraX's internal closeable pieces that TaskRunnable case 1 closes in turn.
package app.camera.tasks;

public class Closer {
    public void close() {
    }
}
