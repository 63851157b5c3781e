package app.camera;

import android.view.ScaleGestureDetector;

import cameracore.Strings;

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
        float zoom = ((Strings) cameraState.boundCamera.adapter.info.source.zoomState().current()).ratio() * scaleFactor;
        CameraState cameraState2 = this.owner;
        if (cameraState2.boundCamera != null) {
            Strings strings = (Strings) cameraState2.boundCamera.adapter.info.source.zoomState().current();
            // Clamp the new ratio to the supported range.
            zoom = Math.max(Math.min(zoom, strings.maxRatio()), strings.minRatio());
            this.owner.boundCamera.adapter.control.setZoom(zoom);
        }
        return true;
    }
}
