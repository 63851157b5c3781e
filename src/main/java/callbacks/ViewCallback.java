package callbacks;

import app.camera.CameraState;
import app.camera.ScanFrame;
import app.main.ScanFragment;
import app.util.Analytics;

import java.util.Collections;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

/**
 * Hands a camera hit on (kind 17, built on the camera view and the scan fragment): scanning stops
 * until the scan screen resumes, the hit is logged as scan_type camera, and the fragment shows the
 * result.
 */
public final class ViewCallback {
    public final Object view;
    public final int kind;
    public final Object owner;

    public ViewCallback(Object view, int kind, Object owner) {
        this.view = view;
        this.kind = kind;
        this.owner = owner;
    }

    public void onFrame(ScanFrame frame) {
        CameraState state = ((ScanCameraView) view).cameraController;
        if (state != null) {
            state.running = false;
        }
        Analytics.logEvent("scan_type", Collections.singletonMap("name", "camera"));
        ((ScanFragment) owner).showResult(frame);
    }
}
