package app.camera;

import android.view.ScaleGestureDetector;

import androidx.camera.core.ZoomState;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraState owner;

    public PinchZoomListener(CameraState cameraState) {
        this.owner = cameraState;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        CameraState cameraState = this.owner;
        if (cameraState.boundCamera == null) {
            return false;
        }
        float zoom = cameraState.boundCamera.getCameraInfo().getZoomState().getValue().getZoomRatio() * scaleFactor;
        CameraState cameraState2 = this.owner;
        if (cameraState2.boundCamera != null) {
            ZoomState strings = cameraState2.boundCamera.getCameraInfo().getZoomState().getValue();
            // Clamp the new ratio to the supported range.
            zoom = Math.max(Math.min(zoom, strings.getMaxZoomRatio()), strings.getMinZoomRatio());
            this.owner.boundCamera.getCameraControl().setZoomRatio(zoom);
        }
        return true;
    }
}
