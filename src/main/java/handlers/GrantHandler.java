package handlers;

import app.scanresult.CameraPermissionRequester;

/**
 * What a granted permission request does (kind 21: the camera permission of the scan screen,
 * which then shows and binds the camera view).
 */
public final class GrantHandler {
    public final int kind;
    public final Object target;

    public GrantHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onGranted() {
        ((CameraPermissionRequester) target).presenter.showCameraView();
    }
}
