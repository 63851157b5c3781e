// Stand-in for CameraX camera2's internal Camera2ImplConfig.createCaptureRequestOption (a config key per
// capture-request key).
package capture;

import android.hardware.camera2.CaptureRequest;

import config.Option;

public final class CaptureKeys {
    private CaptureKeys() {
    }

    public static Option toOption(CaptureRequest.Key key) {
        return new Option("camera2.captureRequest.option." + key.getName());
    }
}
