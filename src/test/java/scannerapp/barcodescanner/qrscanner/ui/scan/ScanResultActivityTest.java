/*
 * Robolectric tests of ScanResultActivity: what the result screen shows for a fresh scan and for a
 * history entry, and what its buttons do. The statically imported ResultScreen helpers (open,
 * openFromHistory, scanned, table, idleUntil, text) start the screen and poll the history table.
 * The local helpers read the screen back: the shown bitmap, which decode re-reads with ZXing, the
 * icon's resource id, and the items of the "more" popup. The static ScanFragment.pickedBitmap is
 * shared state: a test sets it before opening a fresh scan, the screen clears it, and tearDown
 * resets it after every test.
 */
package scannerapp.barcodescanner.qrscanner.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static scannerapp.barcodescanner.qrscanner.ui.scan.ResultScreen.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.create.ui.QrCreateTypes;
import app.main.ScanFragment;
import app.util.AdStore;
import app.util.BarcodeUtils;
import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/** J7 (what the result screen shows, fresh scan and history) and J9 (its buttons). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanResultActivityTest {

    @After
    public void tearDown() {
        // The field is static, so a test that fails before the screen takes the bitmap would
        // otherwise hand its bitmap to the next test.
        ScanFragment.pickedBitmap = null;
    }

    private static String date(long ms) {
        // Formatted in the JVM's default locale and time zone, the same as the time label the
        // assertions compare against, so the expected string follows the machine running the
        // tests.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    private static Bitmap shown(ScanResultActivity a) {
        // Casting a null drawable gives null, and getBitmap would then throw, so a screen with no
        // picture must still hold a BitmapDrawable whose bitmap is null; the unknown-type case in
        // historyRedrawKeepsTheFormat relies on this.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.scan_result_qr_image)).getDrawable()).getBitmap();
    }

    private static Result decode(Bitmap b) throws Exception {
        // On a white margin, as the screen shows it.
        int w = b.getWidth() + 40;
        // A 20-pixel border is added on every side, so a 200×200 code becomes 240×240.
        int h = b.getHeight() + 40;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xFFFFFFFF);
        // The code is copied into the white canvas with stride w, starting at offset 20*w+20,
        // which is 4820 for w = 240, so it sits 20 pixels in from the top and left edges.
        b.getPixels(px, 20 * w + 20, w, 0, 0, b.getWidth(), b.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, true);
        // MultiFormatReader throws NotFoundException when it finds no code, so a picture that
        // can't be read fails the test here rather than returning null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px))), hints);
    }

    private static int iconRes(ScanResultActivity a) {
        // Robolectric's drawable shadow records the resource id the drawable was inflated from, so
        // the icon can be compared with an R.drawable constant.
        return shadowOf(((ImageView) a.findViewById(R.id.qrc_category_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void freshScanIsSavedInTheBackgroundAndShowsItsCroppedPicture() throws Exception {
        // The scan's crop is a real QR image, so assertSame can show that the screen displays this
        // exact object rather than a redrawn copy.
        Bitmap crop = BarcodeUtils.createBitmap(BarcodeFormat.QR_CODE, new QRCodeData.Text("https://example.org/a?b=1"));
        ScanFragment.pickedBitmap = crop;
        QrcDBModel scan = scanned(8, "https://example.org/a?b=1", new QRCodeData.Text("https://example.org/a?b=1"));
        ScanResultActivity a = open(1, scan);

        assertSame(crop, shown(a));
        // The screen clears the static picked bitmap once it has taken it.
        assertNull(ScanFragment.pickedBitmap);
        assertEquals("URL", text(a, R.id.qrc_category_name));
        assertEquals(R.drawable.create_icon_black_url, iconRes(a));
        assertEquals(date(1714555800000L), text(a, R.id.qrc_category_time));
        assertEquals("https://example.org/a?b=1", text(a, R.id.scan_result_detail));
        // The save runs in the background, so the test polls until the qrGet 1 row appears instead
        // of querying once.
        assertTrue(idleUntil(() -> table().queryByQrGet(1).size() == 1));
        QrcDBModel row = (QrcDBModel) table().queryByQrGet(1).get(0);
        assertEquals("https://example.org/a?b=1", row.getRawValue());
        assertEquals(8, row.getRawType());
        assertEquals(0, row.getFavorites());
        // The saved row keeps the model's create time, the same value the time label shows.
        assertEquals(1714555800000L, row.getCreateTime());
        // Once the save finishes, the screen's history model carries the new row's id.
        assertNotNull(a.historyModel.getId());
        AppStart.picture(a.getWindow().getDecorView(), "result_url_scan");
    }

    @Test
    public void historyEntryIsRedrawnFromItsContentAndNothingIsWritten() throws Exception {
        QRCodeData.Wifi wifi = new QRCodeData.Wifi(QRCodeData.Wifi.Authentication.WPA, "home", "pw 1;2", false);
        // The raw text lists S before T, but the redrawn code below has T first, which shows the
        // picture is built from the Wifi content and not from the raw value.
        ScanResultActivity a = openFromHistory(scanned(9, "WIFI:S:home;T:WPA;P:pw 1\\;2;;", wifi));

        Result redrawn = decode(shown(a));
        assertEquals(BarcodeFormat.QR_CODE, redrawn.getBarcodeFormat());
        assertEquals("WIFI:T:WPA;S:home;P:pw 1\\;2;;", redrawn.getText());
        assertEquals("Wi-Fi", text(a, R.id.qrc_category_name));
        assertEquals(R.drawable.create_icon_black_wifi, iconRes(a));
        assertEquals(date(1714555800000L), text(a, R.id.qrc_category_time));
        // The detail shows the password unescaped, as "pw 1;2", while the code text keeps the
        // backslash before the semicolon.
        assertEquals("Network name (SSID): home\nPassword: pw 1;2\nEncryption: WPA", text(a, R.id.scan_result_detail));
        AppStart.picture(a.getWindow().getDecorView(), "result_wifi_history");

        // Any background write gets time to finish; afterwards the table still has one qrGet 1 row
        // and no qrGet 2 row, so opening an entry neither saves it again nor adds a created row.
        Thread.sleep(200);
        idle();
        assertEquals(1, table().queryByQrGet(1).size());
        assertEquals(0, table().queryByQrGet(2).size());
    }

    /** The picture of a history entry is drawn in the format it was scanned or created in. */
    @Test
    public void historyRedrawKeepsTheFormat() throws Exception {
        // Each index pairs a stored format value with a sample value valid for that symbology and
        // with the format it is expected to be drawn in; 256 and -1 both map to QR_CODE.
        int[] formats = {1, 2, 4, 8, 16, 32, 64, 128, 512, 1024, 2048, 4096, 256, -1};
        String[] values = {"AB-12", "AB-12", "AB-12", "A123B", "AB-12", "4006381333931", "96385074", "12345678",
                "036000291452", "01234565", "AB-12", "AB-12", "AB-12", "AB-12"};
        BarcodeFormat[] drawn = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
                BarcodeFormat.AZTEC, BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE};
        for (int i = 0; i < formats.length; i++) {
            QrcDBModel m = scanned(7, values[i], new QRCodeData.Text(values[i]));
            // Every entry has the same text type, so only the stored format value decides the
            // symbology of the picture.
            m.setFormatType(formats[i]);
            Result r = decode(shown(open(2, m)));
            assertEquals("format " + formats[i], drawn[i], r.getBarcodeFormat());
            // Only the inner characters are compared, e.g. "A123B" is checked as "123", so start,
            // stop or check characters that a reader drops or adds do not fail the match.
            assertTrue(r.getText().contains(values[i].substring(1, values[i].length() - 1)));
        }
        // An unknown type reads as empty text, which has no picture: the entry opens without one.
        assertNull(shown(open(2, scanned(0, "??", new QRCodeData.Text("??")))));
        // A created code is drawn in its create type's format (EAN-8 here), read from the table as the list reads it.
        QrcDBModel created = scanned(7, "96385074", new QRCodeData.Text("96385074"));
        created.setQrGet(2);
        // Create type 501 is looked up in QrCreateTypes.typeByCode; the assertions check that the
        // history model takes its create item from there and that the code is drawn as EAN-8 even
        // though no format type is set.
        created.setCreateType(501);
        ScanResultActivity a = openFromHistory(created);
        assertEquals(QrCreateTypes.typeByCode.get(501).createType, a.historyModel.getCreateItemModel().createType);
        assertEquals(BarcodeFormat.EAN_8, decode(shown(a)).getBarcodeFormat());
    }

    @Test
    public void buttonsBackFavouriteRenameDeleteFeedbackAutoCopyAndAd() throws Exception {
        // With the ad store marked as not initialized, the ad slot is still expected to be visible
        // with the "Ad" title.
        AdStore.initialized = false;
        // With auto_copy stored in the app's preferences, the screen copies the content on
        // opening; the clipboard gets the number without "tel:".
        app().getSharedPreferences("qrc_shared", 0).edit().putBoolean("auto_copy", true).commit();
        ScanFragment.pickedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ScanResultActivity a = open(1, scanned(4, "tel:+15550100", new QRCodeData.Phone("+15550100")));

        // auto-copy and the ad slot
        assertEquals("+15550100", clipboard());
        View ad = a.findViewById(R.id.scan_result_native_ad_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", text(a, R.id.scan_result_ad_title));

        // favourite, tapped before the first save is back: one row, marked
        a.findViewById(R.id.qrc_title_right_2).performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // The tap races with the first background save; after idling there must be exactly one
        // qrGet 1 row, and it must be marked as a favourite.
        assertTrue(idleUntil(() -> table().queryByQrGet(1).size() == 1
                && ((QrcDBModel) table().queryByQrGet(1).get(0)).getFavorites() == 1));
        // A save finishing late must not insert a second row, so the count is checked again after
        // a pause.
        Thread.sleep(200);
        assertEquals(1, table().queryByQrGet(1).size());
        // A second tap toggles the mark back to 0.
        a.findViewById(R.id.qrc_title_right_2).performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> ((QrcDBModel) table().queryByQrGet(1).get(0)).getFavorites() == 0));

        // more -> edit tag
        menu(a, "Edit tag");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("my phone");
        // The positive button stores the new tag both in the title label and in the row's title.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "my phone".equals(text(a, R.id.qrc_category_name))));
        assertEquals("my phone", ((QrcDBModel) table().queryByQrGet(1).get(0)).getTitle());

        // feedback: a mail with the picture of the code attached
        a.findViewById(R.id.scan_result_feedback_btn).performClick();
        Intent mail = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", streams.get(0).getScheme());
        // The attachment is served through the app's own FileProvider, and its last path segment
        // names a file directly under getFilesDir.
        assertEquals(app().getPackageName() + ".fileprovider", streams.get(0).getAuthority());
        File jpeg = new File(app().getFilesDir(), streams.get(0).getLastPathSegment());
        assertTrue(jpeg.getName().startsWith("feedback_"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(jpeg)) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker, so the attachment is checked to be a real JPEG
        // and not only a file with that name.
        assertTrue("a JPEG", head[0] == (byte) 0xFF && head[1] == (byte) 0xD8);

        // more -> delete
        menu(a, "Delete");
        // Deleting finishes the screen asynchronously, so the test polls isFinishing before
        // checking that the row is gone.
        assertTrue(idleUntil(a::isFinishing));
        assertEquals(0, table().queryByQrGet(1).size());

        // back, on another entry
        ScanResultActivity b = open(2, scanned(7, "x", new QRCodeData.Text("x")));
        b.findViewById(R.id.qrc_title_back).performClick();
        assertTrue(b.isFinishing());
    }

    /** Opens the "more" menu as the title button does and picks an item of the popup by its title. */
    private static void menu(ScanResultActivity a, String title) {
        // The title button only schedules the popup, so the looper is idled before the latest
        // PopupWindow is read.
        a.findViewById(R.id.qrc_title_right_1).performClick();
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by String.valueOf, so the adapter's items must render as their
            // visible titles; the click passes a null view.
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        // A title that is missing from the menu fails the test instead of being skipped silently.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Searches depth-first in child order and returns the first ListView it reaches, or null if
     * there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The ways a launch can be wrong close the screen without a crash in onDestroy. */
    @Test
    public void badLaunchesCloseQuietly() {
        // The bad launches are: no FROM extra, FROM 1 without a picked bitmap or model, FROM 2
        // with an empty model string, and FROM 2 with the literal "null".
        Intent[] bad = {
            new Intent(app(), ScanResultActivity.class),
            new Intent(app(), ScanResultActivity.class).putExtra("FROM", 1),
            new Intent(app(), ScanResultActivity.class).putExtra("FROM", 2).putExtra("HISTORY_RESULT_MODEL", ""),
            new Intent(app(), ScanResultActivity.class).putExtra("FROM", 2).putExtra("HISTORY_RESULT_MODEL", "null"),
        };
        for (Intent intent : bad) {
            ActivityController<ScanResultActivity> c = Robolectric.buildActivity(ScanResultActivity.class, intent).setup();
            assertTrue(c.get().isFinishing());
            // Each screen must have finished during setup and must still get through pause, stop
            // and destroy without throwing.
            c.pause().stop().destroy();
        }
        // None of the bad launches may leave a saved row behind.
        assertEquals(Collections.emptyList(), table().queryByQrGet(1));
    }
}
