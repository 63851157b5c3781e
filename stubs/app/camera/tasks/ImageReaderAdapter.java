// Stand-in for CameraX's internal ImageReaderProxy adapter (TaskRunnable case 2 hands it to the listener).
package app.camera.tasks;

public class ImageReaderAdapter {
}
