package app.main;

import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;

import app.camera.CameraState;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

/**
 * The camera buttons of the scan screen, by kind: 0 switches between the back and the front
 * camera, 1 turns the torch on or off (the flash icon is selected while it is on), 2 zooms in and
 * 3 zooms out by a tenth of the linear zoom range. Nothing happens before a camera is bound.
 */
public final class CameraViewClickListener implements View.OnClickListener {
    static final float ZOOM_STEP = 0.1f;

    public final ScanCameraView view;
    public final int kind;

    public CameraViewClickListener(ScanCameraView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        CameraState state = view.cameraController;
        if (state == null || state.boundCamera == null) {
            return;
        }
        Camera camera = state.boundCamera;
        switch (kind) {
            case 0:
                // backCamera holds the lens facing: true for the back camera.
                view.bindCamera(!state.backCamera);
                if (view.flashButton != null) {
                    view.flashButton.setSelected(false);
                }
                return;
            case 1:
                if (!camera.getCameraInfo().hasFlashUnit()) {
                    return;
                }
                Integer torch = camera.getCameraInfo().getTorchState().getValue();
                boolean on = torch == null || torch != TorchState.ON;
                camera.getCameraControl().enableTorch(on);
                if (view.flashButton != null) {
                    view.flashButton.setSelected(on);
                }
                return;
            default:
                ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
                float linear = zoom == null ? 0f : zoom.getLinearZoom();
                linear += kind == 2 ? ZOOM_STEP : -ZOOM_STEP;
                camera.getCameraControl().setLinearZoom(Math.max(0f, Math.min(1f, linear)));
        }
    }
}
