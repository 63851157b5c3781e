package app.scanresult;

import androidx.lifecycle.LifecycleObserver;

import fallbacks.DenyHandler;

import handlers.GrantHandler;

import app.main.ScanFragment;

import app.libversion.ObjectDelegate;

import request.ScanRequest;

/**
 * The view field is stored but not used by any method shown.
 */
public final class CameraPermissionRequester implements LifecycleObserver {

    public final ScanFragment presenter;

    public final ScanFragment view;

    public final String[] permissions;

    public CameraPermissionRequester(ScanFragment historyFragment, ScanFragment historyFragment2) {
        this.presenter = historyFragment;
        this.view = historyFragment2;
        this.permissions = new String[]{"android.permission.CAMERA"};
    }

    public final void requestCameraPermission() {
        ScanFragment historyFragment = this.presenter;
        // Results are routed back to the presenter fragment through an ObjectDelegate of kind 27.
        ObjectDelegate cameraFragment = new ObjectDelegate(27, historyFragment);
        ScanRequest cameraPermissionCheckResult = new ScanRequest(28);
        cameraPermissionCheckResult.callback = cameraFragment;
        // The request carries a single permission group that holds only CAMERA.
        String[] _perms = permissions;
        cameraPermissionCheckResult.setPermissions(new String[][]{_perms});
        // Callback, handler and payload are all attached before start() is called, so the request
        // starts fully configured.
        cameraPermissionCheckResult.handler = new GrantHandler(21, this);
        cameraPermissionCheckResult.payload = new DenyHandler(27);
        cameraPermissionCheckResult.start();
    }
}
