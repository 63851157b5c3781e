/*
 * Sends clicks from the scan screen's buttons to one ScanFragment, choosing the branch by the mode
 * fixed at construction. Each branch reads the fragment's fields (scannerController,
 * cameraPermissionController, settingsDialog, noCodeSheet) at click time, so one listener acts on
 * whatever the fragment holds then. The two activity launches return their results to a fragment
 * under request codes 999 and 200.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.scanresult.CameraPermissionRequester;

import kotlin.jvm.internal.Intrinsics;

import request.ScanRequest;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity;

/**
 * One listener for several buttons. Mode 0 opens settings, 1 picks an image, 2 requests the camera
 * permission, 3 opens this app's details settings and dismisses the dialog; any other mode
 * dismisses and clears the scan view holder.
 */
public final class ScanFragmentClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ScanFragment host;

    public ScanFragmentClickListener(ScanFragment scanFragment, int kind) {
        this.mode = kind;
        this.host = scanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentActivity activity = this.host.getActivity();
                this.host.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 1:
                // The pick is launched from the ScanRequest's host rather than this listener's
                // host, so its result goes to that fragment; with no controller the click does
                // nothing.
                ScanRequest picker = this.host.scannerController;
                if (picker != null) {
                    ScanFragment scanFragment = (ScanFragment) picker.host;
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    try {
                        // Request code 999 identifies this pick when the result returns. No
                        // matching app or a SecurityException shows a short toast instead of
                        // crashing.
                        scanFragment.startActivityForResult(intent, 999);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(scanFragment.requireContext(), R.string.no_available_app_found, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (SecurityException unused2) {
                        Toast.makeText(scanFragment.requireContext(), R.string.Permission_Denial, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case 2:
                // cameraPermissionController has to be set before this button is clicked; a null
                // one throws as an unset Kotlin lateinit property does.
                CameraPermissionRequester cameraPermissionRequester = this.host.cameraPermissionController;
                if (cameraPermissionRequester != null) {
                    cameraPermissionRequester.requestCameraPermission();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionController");
                    throw null;
                }
            case 3:
                ScanFragment scanFragment2 = this.host;
                if (scanFragment2 != null) {
                    Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI with this app's package name opens its own details page,
                    // under request code 200.
                    intent2.setData(Uri.fromParts("package", scanFragment2.requireActivity().getPackageName(), null));
                    scanFragment2.startActivityForResult(intent2, 200);
                }
                // The details page is opened whether or not a settings dialog is showing; a dialog
                // that is showing is dismissed after the launch.
                ScanBottomSheet settingsDialog = this.host.settingsDialog;
                if (settingsDialog != null) {
                    settingsDialog.dismiss();
                    return;
                }
                return;
            default:
                // The no-code sheet is dismissed first, then its buttons and listeners are
                // detached and the host's reference dropped, so a second click here finds null and
                // does nothing.
                ScanBottomSheet dialog = this.host.noCodeSheet;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ScanBottomSheet sheet = this.host.noCodeSheet;
                // Listeners and actions are cleared so the buttons hold no callbacks after
                // dismissal.
                if (sheet != null) {
                    android.view.View primaryButton = sheet.cancelButton;
                    if (primaryButton != null) {
                        primaryButton.setOnClickListener(null);
                    }
                    android.view.View secondaryButton = sheet.confirmButton;
                    if (secondaryButton != null) {
                        secondaryButton.setOnClickListener(null);
                    }
                    sheet.cancelListener = null;
                    sheet.confirmListener = null;
                    // The button fields are cleared as well, so the sheet holds no views; its
                    // onCreateView looks them up again if its view is rebuilt.
                    sheet.cancelButton = null;
                    sheet.confirmButton = null;
                }
                // Dropping the reference means later clicks and any other reader of noCodeSheet
                // see no sheet.
                this.host.noCodeSheet = null;
                return;
        }
    }
}
