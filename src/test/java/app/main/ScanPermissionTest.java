/*
 * Covers the Scan tab's camera permission flow: the request at launch, a denial that may be asked
 * again (a grant view whose button asks again), a denial for good (a settings sheet that opens the
 * app details), and coming back from settings. Answers go through ScanTestSupport.answer, which
 * calls the activity's dispatchRequestPermissionsResult as the system does. bound() waits for the
 * camera view to hold a bound camera. The camera view stays GONE while the permission is missing.
 */
package app.main;

import static app.main.ScanTestSupport.answer;
import static app.main.ScanTestSupport.bound;
import static app.main.ScanTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

/** J3: the camera permission of the Scan tab. */
@RunWith(RobolectricTestRunner.class)
public class ScanPermissionTest {

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void deniedShowsTheGrantViewWhoseButtonAsksAgainAndGrantedBindsTheCamera() throws Exception {
        MainActivity main = AppStart.launch().get();
        ShadowActivity shadow = shadowOf(main);
        // With rationale true the fragment treats the denial as one it may ask about again, so it
        // shows the grant view and not the settings sheet.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ScanCameraView camera = main.findViewById(R.id.scan_camera);
        View grantView = main.findViewById(R.id.scan_grant_view);
        // Launch has already asked for the camera permission once.
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, first.requestedPermissions);
        assertEquals(View.GONE, camera.getVisibility());

        answer(main, first, PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, grantView.getVisibility());
        assertNull("asked again later: no settings sheet", ((ScanFragment) main.getScanFragment()).settingsDialog);

        main.findViewById(R.id.main_scan_grant_btn).performClick();
        idle();
        ShadowActivity.PermissionsRequest second = shadow.getLastRequestedPermission();
        // A new request object shows that the button asked again.
        assertNotSame(first, second);
        // The grant is recorded in the shadow application as well as in the answer, so a later
        // permission check agrees with it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(main, second, PackageManager.PERMISSION_GRANTED);
        assertTrue(bound(camera));
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertEquals(View.GONE, grantView.getVisibility());
    }

    @Test
    public void deniedForGoodOffersTheAppSettingsAndBindsWhenTheyComeBackGranted() throws Exception {
        MainActivity main = AppStart.launch().get();
        ShadowActivity shadow = shadowOf(main);
        // No rationale is set here, so this denial counts as for good and the settings sheet
        // appears.
        answer(main, shadow.getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        ScanFragment fragment = (ScanFragment) main.getScanFragment();
        ScanBottomSheet sheet = fragment.settingsDialog;
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(main.getString(R.string.camera_permission_settings), sheet.messageView.getText().toString());

        sheet.confirmButton.performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        // The sheet's button opens this package's app details screen for a result.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.intent.getData());
        assertNull("dismissed", sheet.getDialog());

        // Coming back while the permission is still missing keeps the camera hidden.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        ScanCameraView camera = main.findViewById(R.id.scan_camera);
        assertEquals("still not granted", View.GONE, camera.getVisibility());

        // A second round repeats the denial and the sheet, this time with the permission granted
        // while settings are open.
        main.findViewById(R.id.main_scan_grant_btn).performClick();
        answer(main, shadow.getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        fragment.settingsDialog.confirmButton.performClick();
        idle();
        settings = shadow.getNextStartedActivityForResult();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result code is CANCELED here too, so binding follows the granted permission and not
        // the code.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(bound(camera));
        assertEquals(View.VISIBLE, camera.getVisibility());
    }
}
