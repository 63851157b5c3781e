// Stand-in for CameraX's internal Preview private session update, as ActionCallback case 2 calls it.
package app.camera.tasks;

import core.CaptureConfig;
import core.StreamSpec;

public class CaptureConfigUseCase {
    public Object currentConfig;
    public StreamSpec attachedSpec;
    public Object camera;

    public Object getCamera() {
        return camera;
    }

    public void updateSession(CaptureConfig config, StreamSpec spec) {
    }

    public void notifyReset() {
    }
}
