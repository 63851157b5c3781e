/*
 * Drives the Create tab end to end under Robolectric: a test starts the app through AppStart,
 * selects the tab's pager page, taps a tile, and builds the CreateQRActivity that the tap asked
 * for from the recorded intent. The static helpers share this path. page and tile reach views
 * inside ViewPager2 and RecyclerView holders, which exist only after the main looper has been
 * idled. decode reads a generated bitmap back with ZXing. createdRows polls the database because
 * stored rows appear off the main thread. CreateFormRulesTest reuses idle, decode and createdRows.
 */
package app.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.create.ui.ActionType;
import app.create.ui.CreateSuccessFragment;
import app.create.ui.QrCreateItem;
import app.database.AppDatabase;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity;

/** J10-J12: the Create tab, a type's form and the code it makes, through the app as it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateFlowTest {

    /**
     * Runs every task queued on the paused main looper; fragment transactions, layouts and posted
     * click work stay pending until this runs, so each helper idles before it looks up views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows page position of the Create tab's pager and returns its list of tiles. */
    static RecyclerView page(ViewPager2 pager, int position) {
        // Passing false selects the page at once, with no scroll animation frames left to drive.
        pager.setCurrentItem(position, false);
        idle();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child; the holder
        // exists only because the idle above laid the page out, otherwise
        // findViewHolderForAdapterPosition returns null and the next line throws.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }

    static ViewPager2 createTab(MainActivity main) {
        // The click swaps in the Create screen; idling lets that commit before the pager is looked
        // up by id.
        main.findViewById(R.id.tab_create).performClick();
        idle();
        return main.findViewById(R.id.viewPager);
    }

    static View tile(RecyclerView list, int index) {
        // Returns the tile's create_item_layout, the view the tests click; the list must already
        // be laid out, or the holder lookup is null.
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.create_item_layout);
    }

    /** Starts the app, taps the tile at index on the Create tab's page, and starts the form it asks for. */
    static CreateQRActivity openFromTab(int page, int index) {
        MainActivity main = AppStart.launch().get();
        tile(page(createTab(main), page), index).performClick();
        // Robolectric only records the started intent and does not launch it, so the form is built
        // by hand from that intent, which keeps the "Model" extra the tile put in.
        Intent started = shadowOf(main).getNextStartedActivity();
        CreateQRActivity form = Robolectric.buildActivity(CreateQRActivity.class, started).setup().get();
        idle();
        return form;
    }

    /**
     * setText runs the field's text watchers at once, so callers can check Create's enabled state
     * on the next line.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Reads a code image back as a scanner would (ZXing). */
    static Result decode(Bitmap bitmap) throws NotFoundException {
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER searches more thoroughly, and PURE_BARCODE tells the reader the image holds
        // only the code, as a generated bitmap does.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        // MultiFormatReader tries each of its readers, so one call decodes QR, the 1D formats, PDF
        // 417, Data Matrix and Aztec alike; it throws NotFoundException when none matches.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
    }

    /** Created rows appear once the store coroutine (GlobalScope) has run. */
    static List<?> createdRows(int expected) throws InterruptedException {
        // Polls up to 100 times at 20 ms each, about two seconds, until at least expected rows
        // marked QR_GET_CREATE exist. It returns the last list read, so too few rows fail the
        // caller's size check instead of throwing here. With expected 0 the loop never runs and an
        // empty list comes back unread.
        List<?> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.size() < expected; i++) {
            Thread.sleep(20);
            rows = AppDatabase.getInstance().qrcLogDao.queryByQrGet(QrcDBModel.QR_GET_CREATE);
        }
        return rows;
    }

    static boolean logged(String text) {
        // Matches exact messages under the "Analytics" tag; j10 clears the log first, so only page
        // views caused after that count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void j10_createTabShowsThreePagesOfTilesAndATapOpensTheForm() {
        MainActivity main = AppStart.launch().get();
        ViewPager2 pager = createTab(main);
        // The tab's pager holds three pages: the general types, the social types, and the barcode
        // formats.
        assertEquals(3, pager.getAdapter().getItemCount());

        ShadowLog.clear();
        // Selecting page 1 is what is expected to log the create_social_page view checked below.
        RecyclerView social = page(pager, 1);
        List<String> labels = new ArrayList<>();
        // Reads each tile's label through its holder; this works only because all six holders were
        // laid out.
        for (int i = 0; i < social.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) social.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.item_tv_create)).getText().toString());
        }
        assertEquals(List.of("Facebook", "YouTube", "WhatsApp", "Instagram", "Twitter", "Threads"), labels);
        assertTrue(logged("page_view {name=create_social_page}"));
        assertEquals(12, page(pager, 2).getAdapter().getItemCount());
        assertTrue(logged("page_view {name=create_barcode_page}"));

        // Page 0 is selected last, so its tiles are laid out for the click below.
        RecyclerView general = page(pager, 0);
        assertEquals(11, general.getAdapter().getItemCount());
        assertEquals(1, general.getItemDecorationCount());
        // Tile 1 on the general page is expected to start CreateQRActivity with a URL item, passed
        // as a Parcelable under "Model".
        tile(general, 1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateQRActivity.class.getName(), started.getComponent().getClassName());
        QrCreateItem item = started.getParcelableExtra("Model");
        assertEquals(ActionType.URL, item.createType);
    }

    @Test
    public void j11_wifiFormEnablesCreateOnlyWhenFilledAndItsChooserSetsTheSecurity() {
        // Tile 2 on page 0 opens the Wi-Fi form; Create stays off until both the network name and
        // the password hold text.
        CreateQRActivity form = openFromTab(0, 2);
        TextView create = form.createBtn;
        assertFalse(create.isEnabled());
        type(form, R.id.qrc_create_et_wifi_name, "Home");
        assertFalse("password still empty", create.isEnabled());
        type(form, R.id.qrc_create_et_wifi_password, "secret");
        assertTrue(create.isEnabled());

        TextView security = form.findViewById(R.id.qrc_create_tv_wifi_type);
        assertEquals("WPA", security.getText().toString());
        // The tap shows a dialog fragment tagged "CreateTypeChoice"; its first option is WEP, and
        // choosing it sets the label and dismisses the chooser, so the tag lookup afterward is
        // null.
        security.performClick();
        idle();
        DialogFragment chooser = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("CreateTypeChoice");
        RecyclerView options = chooser.getDialog().findViewById(R.id.create_wifi_recyclerview);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("WEP", security.getText().toString());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("CreateTypeChoice"));

        create.performClick();
        idle();
        // The chosen security goes into the T field of the WIFI: string, which ends in a double
        // semicolon.
        assertEquals("WIFI:T:WEP;S:Home;P:secret;;", decodeShown(form).getText());
    }

    /** The image the success page shows. */
    static Result decodeShown(CreateQRActivity form) {
        // Reads the bitmap the success sheet's ImageView shows, which must be a BitmapDrawable or
        // the cast throws; NotFoundException is turned into an AssertionError, so callers declare
        // no exception.
        try {
            android.widget.ImageView image = form.findViewById(R.id.qr_create_sheet_success_qr);
            return decode(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
        } catch (NotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j12_createShowsTheCodeStoresItAndTheSheetSavesSharesAndCloses() throws Exception {
        // Tile 3 on page 0 opens the plain text form with the qrc_create_input field.
        CreateQRActivity form = openFromTab(0, 3);
        type(form, R.id.qrc_create_input, "Hello QR");
        form.createBtn.performClick();
        idle();

        View sheet = form.findViewById(R.id.create_success_frag_container);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        Result shown = decodeShown(form);
        assertEquals(BarcodeFormat.QR_CODE, shown.getBarcodeFormat());
        assertEquals("Hello QR", shown.getText());

        // The history row is written off the main thread, so it is awaited; it is expected to
        // carry create type 4, format type 256 and the typed text.
        List<?> rows = createdRows(1);
        assertEquals(1, rows.size());
        QrcDBModel row = (QrcDBModel) rows.get(0);
        assertEquals(4, row.getCreateType());
        assertEquals(256, row.getFormatType());
        assertEquals("Hello QR", row.getRawValue());

        // Share is expected to start a chooser wrapping ACTION_SEND of an image through the app's
        // FileProvider authority with a read grant; opening the stream checks that the file behind
        // the Uri exists.
        form.findViewById(R.id.qr_create_sheet_success_share).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("scannerapp.barcodescanner.qrscanner.fileprovider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNotNull(form.getContentResolver().openInputStream(stream));

        form.findViewById(R.id.qr_create_sheet_success_save).performClick();
        // Saving finishes outside the main thread, so each round sleeps 20 ms and advances the
        // main looper by 20 ms, for up to 100 rounds, until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("Saved to Pictures/QR Scanner/", ShadowToast.getTextOfLatestToast());
        // Robolectric's MediaStore holds the saved image; its name must match QR_Scanner_, digits
        // and .jpg, under the Pictures/QR Scanner/ relative path.
        try (android.database.Cursor saved = form.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(saved.getString(0).matches("QR_Scanner_\\d+\\.jpg"));
            assertEquals("Pictures/QR Scanner/", saved.getString(1));
        }

        View page = form.getCreateSuccessFragment().getView();
        // Back in the success page's title hides the sheet but keeps the form open; the form keeps
        // its text, so Create below shows the sheet again without retyping, and the title's right
        // button then finishes the activity.
        page.findViewById(R.id.qrc_title_back).performClick();
        idle();
        assertEquals(View.GONE, sheet.getVisibility());
        assertFalse(form.isFinishing());

        form.createBtn.performClick();
        idle();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        form.getCreateSuccessFragment().getView().findViewById(R.id.qrc_title_right_func).performClick();
        assertTrue(form.isFinishing());
    }

    /** The screen re-created (a configuration change, a process restore) while the result page shows: it comes back with its form and the page. */
    @Test
    public void j12_theResultPageIsRecreatedWithTheScreen() {
        // Opens the code 4 form straight from the catalogue, with no app launch, then shows the
        // result page before recreating.
        ActivityController<CreateQRActivity> controller = CreateFormRulesTest.open(4);
        type(controller.get(), R.id.qrc_create_input, "Hello QR");
        controller.get().createBtn.performClick();
        idle();
        // recreate destroys the activity and builds a new one from its saved state; the fragment
        // manager restores CreateSuccessFragment into its container, and the EditText restores its
        // text.
        controller.recreate();
        idle();
        CreateQRActivity form = controller.get();
        assertFalse(form.isFinishing());
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.create_success_frag_container) instanceof CreateSuccessFragment);
        assertEquals("Hello QR", ((EditText) form.findViewById(R.id.qrc_create_input)).getText().toString());
    }
}
