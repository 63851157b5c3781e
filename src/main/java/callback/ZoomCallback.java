package callback;

import app.camera.CameraState;

import util.DebugLog;

/**
 * Receives the ambient light changes for the camera state. The code gives it nothing to act on,
 * so a change is only written to the debug log.
 */
public final class ZoomCallback {
    public final CameraState state;

    public ZoomCallback(CameraState state) {
        this.state = state;
    }

    public void onLightChanged(boolean dark, float lux) {
        DebugLog.log("ambient light " + lux + " lux: " + (dark ? "dark" : "bright"));
    }
}
