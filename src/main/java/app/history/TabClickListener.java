package app.history;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.scanresult.CameraPermissionRequester;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity;

/**
 * One listener for several buttons. Mode 0 opens settings, 1 picks an image, 2 requests the camera
 * permission, 3 opens this app's details settings and dismisses the dialog; any other mode
 * dismisses and clears the scan view holder.
 */
public final class TabClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ScanFragment host;

    public TabClickListener(ScanFragment scanFragment, int kind) {
        this.mode = kind;
        this.host = scanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                k2.t_2 fragmentHost = this.host.v0;
                h.h_2 activity = fragmentHost == null ? null : fragmentHost.X;
                this.host.N(new Intent(activity, SettingActivity.class));
                return;
            case 1:
                e5.o_2 picker = this.host.imagePicker;
                if (picker != null) {
                    ScanFragment scanFragment = (ScanFragment) picker.h0_3;
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    try {
                        // Request code 999 identifies this pick when the result returns. No
                        // matching app or a SecurityException shows a short toast instead of
                        // crashing.
                        scanFragment.O(999, intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(scanFragment.J(), R.string.no_available_app_found, 0).show();
                        return;
                    } catch (SecurityException unused2) {
                        Toast.makeText(scanFragment.J(), R.string.Permission_Denial, 0).show();
                        return;
                    }
                }
                return;
            case 2:
                CameraPermissionRequester cameraPermissionRequester = this.host.cameraPermissionController;
                if (cameraPermissionRequester != null) {
                    cameraPermissionRequester.request();
                    return;
                } else {
                    hc.h_2.g("cameraPermissionController");
                    throw null;
                }
            case 3:
                ScanFragment scanFragment2 = this.host;
                if (scanFragment2 != null) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A "package:" URI with this app's package name opens its own details page,
                    // under request code 200.
                    intent2.setData(Uri.fromParts("package", scanFragment2.h().getPackageName(), null));
                    scanFragment2.O(200, intent2);
                }
                e7.i settingsDialog = this.host.settingsDialog;
                if (settingsDialog != null) {
                    settingsDialog.U();
                    return;
                }
                return;
            default:
                e7.i dialog = this.host.scanViewHolder;
                if (dialog != null) {
                    dialog.U();
                }
                ScanViewHolder scanViewHolder = this.host.scanViewHolder;
                // Listeners and actions are cleared so the buttons hold no callbacks after
                // dismissal.
                if (scanViewHolder != null) {
                    android.view.View primaryButton = scanViewHolder.primaryButton;
                    if (primaryButton != null) {
                        primaryButton.setOnClickListener(null);
                    }
                    android.view.View secondaryButton = scanViewHolder.secondaryButton;
                    if (secondaryButton != null) {
                        secondaryButton.setOnClickListener(null);
                    }
                    scanViewHolder.primaryAction = null;
                    scanViewHolder.secondaryAction = null;
                    scanViewHolder.primaryButton = null;
                    scanViewHolder.secondaryButton = null;
                }
                this.host.scanViewHolder = null;
                return;
        }
    }
}
