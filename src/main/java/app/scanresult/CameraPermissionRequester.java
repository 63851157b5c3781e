/*
 * Builds and starts a ScanRequest that asks for the camera permission on behalf of a ScanFragment.
 * requestCameraPermission attaches three pieces to the request before calling start: a callback
 * wrapping the presenter fragment, a grant handler that holds this requester, and a deny handler.
 */
package app.scanresult;

import androidx.lifecycle.LifecycleObserver;

import fallbacks.DenyHandler;

import handlers.GrantHandler;

import app.main.ScanFragment;

import app.libversion.ObjectDelegate;

import request.ScanRequest;

public final class CameraPermissionRequester implements LifecycleObserver {

    public final ScanFragment presenter;

    public final ScanFragment view;

    public final String[] permissions;

    public CameraPermissionRequester(ScanFragment presenter, ScanFragment view) {
        this.presenter = presenter;
        this.view = view;
        this.permissions = new String[]{"android.permission.CAMERA"};
    }

    public final void requestCameraPermission() {
        ScanFragment fragment = this.presenter;
        ObjectDelegate callback = new ObjectDelegate(27, fragment);
        ScanRequest request = new ScanRequest(28);
        request.callback = callback;
        String[] perms = permissions;
        // The single permission array is wrapped in an outer array, so setPermissions receives one
        // group that holds only the camera permission.
        request.setPermissions(new String[][]{perms});
        request.handler = new GrantHandler(21, this);
        request.payload = new DenyHandler(27);
        request.start();
    }
}
