// Stand-in for CameraX's internal ImageCapture private pipeline state and methods, as ActionCallback case 1 rebuilds it.
package app.camera.tasks;

import core.StillCaptureConfig;
import picture.PictureManager;
import core.SessionConfig;
import core.StreamSpec;
import java.util.List;

public class StillCapture {
    public final PictureManager pictureManager = new PictureManager();
    public Object currentConfig;
    public StreamSpec attachedSpec;
    public SessionConfig.Builder sessionBuilder;
    public Object camera;

    public Object getCamera() {
        return camera;
    }

    public String getCameraId() {
        return String.valueOf(camera);
    }

    public void clearPipeline(boolean keepRequests) {
    }

    /**
     * Ignores its arguments and returns an empty builder, whereas ImageCapture's createPipeline
     * builds one that holds its capture surface.
     */
    public SessionConfig.Builder createPipeline(String cameraId, StillCaptureConfig config, StreamSpec spec) {
        return new SessionConfig.Builder();
    }

    public void updateSessionConfigs(List sessionConfigs) {
    }

    public void notifyReset() {
    }
}
