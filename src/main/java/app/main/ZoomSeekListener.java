package app.main;

import android.widget.SeekBar;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.Observer;

import app.camera.CameraState;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

/**
 * Keeps the zoom bar (0-100, the linear zoom) and the camera's zoom in step: dragging the bar
 * sets the linear zoom, and every zoom change (pinch, buttons, bar) moves the bar.
 */
public final class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener, Observer<ZoomState> {
    public final ScanCameraView view;

    public ZoomSeekListener(ScanCameraView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CameraState state = view.cameraController;
        if (!fromUser || state == null || state.boundCamera == null) {
            return;
        }
        state.boundCamera.getCameraControl().setLinearZoom(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onChanged(ZoomState zoomState) {
        if (zoomState != null && view.zoomSeekBar != null) {
            view.zoomSeekBar.setProgress(Math.round(zoomState.getLinearZoom() * 100));
        }
    }
}
