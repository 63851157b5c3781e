/*
 * Checks that a picture picked from the gallery is decoded like a camera frame. A JPEG that holds
 * a code is turned as its EXIF orientation says and opens ScanResultActivity, whose setup stores
 * the scan. A blank picture shows the no-code bottom sheet, which offers to mail the picture, and
 * a cancelled pick does nothing. picture() writes the JPEG and registers it with the shadow
 * content resolver, pick() clicks the gallery button and feeds the result back, and
 * ShadowMediaImages makes MediaStore decoding read that stream. NATIVE graphics mode gives the
 * bitmaps real pixels for compressing, rotating and decoding.
 */
package app.main;

import static app.main.ScanTestSupport.code;
import static app.main.ScanTestSupport.idle;
import static app.main.ScanTestSupport.idleUntil;
import static app.main.ScanTestSupport.startedWithin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import app.database.AppDatabase;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

/** J6: a picture picked from the gallery is scanned like a camera frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMediaImages.class)
public class GalleryScanTest {

    @After
    public void tearDown() {
        // pickedBitmap is static and outlives the activity, so it is cleared to keep a later test
        // from seeing this crop.
        ScanFragment.pickedBitmap = null;
        AppStart.close();
    }

    /** A gallery picture: the bitmap stored as a JPEG with the given EXIF orientation, served under a media uri. */
    private static Uri picture(Application app, Bitmap bitmap, int orientation) throws Exception {
        File file = File.createTempFile("pick", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Rewrites the orientation tag in the saved file, so the app reads the orientation the
        // test chose and not the one the JPEG encoder wrote.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        // The hash of the temp file's name gives each picture its own uri under the media images
        // path.
        Uri uri = Uri.parse("content://media/external/images/media/" + file.getName().hashCode());
        // The supplier opens a new stream on each call, so every open of the uri starts at the
        // first byte.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so the exception is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** Taps the gallery button and answers the pick intent it sends. */
    private static void pick(MainActivity main, int resultCode, Uri uri) {
        main.findViewById(R.id.scan_gallery).performClick();
        // The shadow records a started-for-result activity in this queue and also in the plain
        // started queue. The plain copy is drained below, so startedWithin later sees only the
        // result screen.
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, sent.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sent.intent.getData());
        assertEquals("image/*", sent.intent.getType());
        shadowOf(main).getNextStartedActivity(); // the same pick, in the plain queue too
        // Delivers the pick result with the uri as data. On a cancelled pick the uri is null.
        shadowOf(main).receiveResult(sent.intent, resultCode, new Intent().setData(uri));
        idle();
    }

    /** The main screen on the Scan tab, without the camera permission (its request is let be). */
    private static MainActivity launch() {
        MainActivity main = AppStart.launch().get();
        // Without the permission, launch sends the camera permission request as a started
        // activity. Draining it keeps startedWithin from taking it for the result screen.
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    private static ScanFragment scanTab(MainActivity main) {
        // Looks through the fragments the activity's manager holds for the Scan tab, and fails the
        // test if there is none.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanFragment) {
                return (ScanFragment) f;
            }
        }
        throw new AssertionError("no Scan tab");
    }

    @Test
    public void pictureWithACodeIsTurnedAsItsExifSaysAndOpensTheResultScreen() throws Exception {
        Application app = AppStart.providers();
        MainActivity main = launch();
        // A barcode (wider than tall) stored a quarter turn to the left, EXIF 6 saying to turn it right to show it;
        // turned left, the decoder cannot read it.
        Bitmap upright = code("4006381333931", BarcodeFormat.EAN_13, 300, 120);
        Matrix left = new Matrix();
        left.postRotate(-90);
        // With the 40 px margin the upright code is 380 x 200. Turned left, the stored bitmap is
        // 200 x 380, taller than wide.
        Bitmap stored = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), left, true);

        // ORIENTATION_ROTATE_90 tells the app to turn the picture right, which undoes the stored
        // left turn.
        pick(main, Activity.RESULT_OK, picture(app, stored, ExifInterface.ORIENTATION_ROTATE_90));

        // Decoding runs off the main thread, so the test waits up to 10 s for the result screen.
        Intent started = startedWithin(main, 10000);
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("FROM", -1));
        QrcDBModel model = new Gson().fromJson(started.getStringExtra("HISTORY_RESULT_MODEL"), QrcDBModel.class);
        assertEquals("4006381333931", model.getRawValue());
        assertEquals(32, model.getFormatType());
        Bitmap crop = ScanFragment.pickedBitmap;
        // A crop that is wider than tall can only come from the picture after the turn, since the
        // stored one is taller than wide.
        assertTrue("the crop is of the turned picture", crop.getWidth() > crop.getHeight());

        // Setting up the result screen runs its lifecycle, which stores the scan. idleUntil waits
        // for the row to show up in the qrGet 1 query.
        Robolectric.buildActivity(ScanResultActivity.class, started).setup();
        assertTrue(idleUntil(() -> !AppDatabase.getInstance().qrcLogDao.queryByQrGet(1).isEmpty(), 5000));
        List<?> rows = AppDatabase.getInstance().qrcLogDao.queryByQrGet(1);
        assertEquals("4006381333931", ((QrcDBModel) rows.get(0)).getRawValue());
    }

    @Test
    public void pictureWithoutACodeOffersToMailItAndACancelledPickDoesNothing() throws Exception {
        Application app = AppStart.providers();
        MainActivity main = launch();
        ScanFragment scan = scanTab(main);

        // A cancelled pick must neither start an activity nor show the sheet.
        pick(main, Activity.RESULT_CANCELED, null);
        assertNull(startedWithin(main, 300));
        assertNull(scan.noCodeSheet);

        // An all-white 320 x 240 picture holds no code to find.
        Bitmap blank = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        Uri uri = picture(app, blank, ExifInterface.ORIENTATION_NORMAL);
        pick(main, Activity.RESULT_OK, uri);
        // The sheet's confirmButton is only set once its view exists, so the test waits for both
        // the sheet and the button.
        assertTrue(idleUntil(() -> scan.noCodeSheet != null && scan.noCodeSheet.confirmButton != null, 5000));
        ScanBottomSheet sheet = scan.noCodeSheet;
        assertEquals(main.getString(R.string.scan_no_code_found), sheet.titleView.getText().toString());
        assertNull("no result screen", startedWithin(main, 300));

        // Confirming sends the mail with the picked uri attached, then dismisses the sheet and
        // clears noCodeSheet.
        sheet.confirmButton.performClick();
        idle();
        // The mail is started from the application, so it is read from the application's shadow,
        // not the activity's.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(List.of(uri), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertNull("the sheet closed", scan.noCodeSheet);
        // Dismissal may still be in progress, so either a sheet being removed or one no longer
        // added passes.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
