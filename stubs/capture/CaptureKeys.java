// Stand-in for CameraX camera2's internal Camera2ImplConfig.createCaptureRequestOption (a config key per
// capture-request key).
package capture;

import android.hardware.camera2.CaptureRequest;

import config.Key;

public final class CaptureKeys {
    private CaptureKeys() {
    }

    public static Key toOption(CaptureRequest.Key key) {
        return new Key("camera2.captureRequest.option." + key.getName());
    }
}
