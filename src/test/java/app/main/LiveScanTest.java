/*
 * Feeds code images through CameraStandIn into the Scan tab's live analysis and checks what a
 * successful decode does. ScanResultActivity starts with the scan as JSON, the success counter and
 * the beep and vibrate settings take effect, and the cropped frame is passed on through
 * ScanFragment.pickedBitmap. start() grants the camera permission and writes the beep and vibrate
 * flags before launch. tearDown clears the image and the static crop, so later tests see blank
 * frames and no picture.
 */
package app.main;

import static app.main.ScanTestSupport.code;
import static app.main.ScanTestSupport.idleUntil;
import static app.main.ScanTestSupport.startedWithin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Vibrator;

import app.database.AppDatabase;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToneGenerator;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;
import standin.camera.CameraStandIn;

/** J4: a code in front of the camera opens the result screen, which stores the scan. */
@RunWith(RobolectricTestRunner.class)
public class LiveScanTest {

    @After
    public void tearDown() {
        // Clears the image so later tests get frames without a code.
        CameraStandIn.clearImage();
        ScanFragment.pickedBitmap = null;
        AppStart.close();
    }

    private static SharedPreferences start(boolean beep, boolean vibrate) {
        Application app = AppStart.providers();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferences prefs = app.getSharedPreferences("qrc_shared", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so the flags are readable before the
        // launch that follows.
        prefs.edit().putBoolean("beep", beep).putBoolean("vibrate", vibrate).apply();
        return prefs;
    }

    @Test
    public void qrCodeInViewOpensTheResultScreenWhichStoresIt() throws Exception {
        SharedPreferences prefs = start(true, true);
        // The image is set before launch, so the first frames analysed already hold the code.
        CameraStandIn.setImage(code("https://example.org/x?id=42", BarcodeFormat.QR_CODE, 300, 300));
        MainActivity main = AppStart.launch().get();

        // Allows up to 15 s for the camera to bind and a frame to be decoded.
        Intent started = startedWithin(main, 15000);
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("FROM", -1));
        QrcDBModel model = new Gson().fromJson(started.getStringExtra("HISTORY_RESULT_MODEL"), QrcDBModel.class);
        assertEquals("https://example.org/x?id=42", model.getRawValue());
        assertEquals(8, model.getRawType());
        assertEquals(256, model.getFormatType());
        // jsonValue holds a parsed QRCodeData.Url whose value is the raw text itself.
        assertEquals("https://example.org/x?id=42", new Gson().fromJson(model.getJsonValue(), QRCodeData.Url.class).getValue());
        // The success counter is 1, so only one result was delivered even though frames keep
        // coming.
        assertEquals(1, prefs.getInt("scan_success_count", 0));
        // With beep on, exactly one tone plays. With vibrate on, the vibrator runs for 200 ms.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        Bitmap crop = ScanFragment.pickedBitmap;
        assertNotNull(crop);
        // The crop must be under 640 x 480 in both sides.
        assertTrue(crop.getWidth() < 640 && crop.getHeight() < 480);

        Robolectric.buildActivity(ScanResultActivity.class, started).setup();
        assertTrue(idleUntil(() -> !AppDatabase.getInstance().qrcLogDao.queryByQrGet(1).isEmpty(), 5000));
        List<?> rows = AppDatabase.getInstance().qrcLogDao.queryByQrGet(1);
        assertEquals(1, rows.size());
        assertEquals("https://example.org/x?id=42", ((QrcDBModel) rows.get(0)).getRawValue());
        // The result screen takes the picture and resets the static field to null.
        assertNull("the result screen took the picture", ScanFragment.pickedBitmap);
    }

    @Test
    public void ean13BarcodeOpensTheResultScreenAsAProduct() throws Exception {
        // Both flags are off here, so neither a tone nor a vibration may follow the decode.
        start(false, false);
        CameraStandIn.setImage(code("4006381333931", BarcodeFormat.EAN_13, 300, 120));
        MainActivity main = AppStart.launch().get();

        Intent started = startedWithin(main, 15000);
        QrcDBModel model = new Gson().fromJson(started.getStringExtra("HISTORY_RESULT_MODEL"), QrcDBModel.class);
        assertEquals("4006381333931", model.getRawValue());
        assertEquals(5, model.getRawType());
        assertEquals(32, model.getFormatType());
        assertEquals(1, model.getQrGet());
        assertTrue("beep and vibrate are off", ShadowToneGenerator.getPlayedTones().isEmpty());
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void framesWithoutACodeOrWhileAnotherTabShowsOpenNothing() throws Exception {
        start(false, false);
        ActivityController<MainActivity> controller = AppStart.launch();
        MainActivity main = controller.get();
        // Waits for more than 5 blank frames, then allows 500 ms to confirm that nothing opens.
        assertTrue(idleUntil(() -> CameraStandIn.framesDelivered() > 5, 5000));
        assertNull("blank frames", startedWithin(main, 500));

        // After switching tab, pause and resume restart the activity, and frames keep flowing
        // while the History tab shows.
        main.findViewById(R.id.tab_history).performClick();
        controller.pause().resume();
        CameraStandIn.setImage(code("hello", BarcodeFormat.QR_CODE, 300, 300));
        // The count is taken here, so the wait below counts only frames that carry the code.
        int frames = CameraStandIn.framesDelivered();
        assertTrue(idleUntil(() -> CameraStandIn.framesDelivered() > frames + 5, 5000));
        assertNull("the Scan tab is hidden", startedWithin(main, 500));

        // Back on the Scan tab, the same code opens the result screen.
        main.findViewById(R.id.tab_scan).performClick();
        Intent started = startedWithin(main, 15000);
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
    }
}
