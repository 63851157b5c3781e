/*
 * Turns pinch gestures into zoom. Each scale step multiplies the bound camera's current zoom ratio
 * by the step's factor, clamps the result and applies it; with no bound camera it returns false.
 */
package app.camera;

import android.view.ScaleGestureDetector;

import androidx.camera.core.ZoomState;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraState state;

    public PinchZoomListener(CameraState cameraState) {
        this.state = cameraState;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        CameraState cameraState = this.state;
        if (cameraState.boundCamera == null) {
            return false;
        }
        // Example: a ratio of 2.0 with a factor of 1.5 gives 3.0, which a camera whose maximum is
        // 2.5 receives as 2.5.
        float zoom = cameraState.boundCamera.getCameraInfo().getZoomState().getValue().getZoomRatio() * scaleFactor;
        CameraState cameraState2 = this.state;
        if (cameraState2.boundCamera != null) {
            ZoomState zoomState = cameraState2.boundCamera.getCameraInfo().getZoomState().getValue();
            // Clamp the new ratio to the supported range.
            zoom = Math.max(Math.min(zoom, zoomState.getMaxZoomRatio()), zoomState.getMinZoomRatio());
            this.state.boundCamera.getCameraControl().setZoomRatio(zoom);
        }
        return true;
    }
}
