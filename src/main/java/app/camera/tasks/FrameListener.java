package app.camera.tasks;

/**
 * Receives a SurfaceRequest; TaskRunnable case 3 calls deliver.
 */
public interface FrameListener {
    void deliver(SurfaceRequest frame);
}
