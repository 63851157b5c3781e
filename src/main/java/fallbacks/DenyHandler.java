package fallbacks;

import androidx.core.app.ActivityCompat;

import app.main.ScanFragment;
import app.main.ScanBottomSheet;
import app.main.ScanFragmentClickListener;
import app.libversion.ObjectDelegate;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * What a denied permission request does (kind 27: the camera permission of the scan screen). The
 * grant view shows, with its button that asks again. When Android will not ask again (the
 * permission is denied for good), a sheet offers the app's settings page instead.
 */
public final class DenyHandler {
    public final int kind;

    public DenyHandler(int kind) {
        this.kind = kind;
    }

    public void onDenied(Object callback, String[] permissions) {
        ScanFragment fragment = (ScanFragment) ((ObjectDelegate) callback).delegate;
        fragment.showGrantView();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                return;
            }
        }
        ScanBottomSheet sheet = new ScanBottomSheet(R.string.scan_camera_permission_title,
                R.string.camera_permission_settings, R.string.go_to_settings);
        sheet.confirmListener = new ScanFragmentClickListener(fragment, 3);
        fragment.settingsDialog = sheet;
        sheet.show(fragment.getParentFragmentManager(), sheet.tag);
    }
}
