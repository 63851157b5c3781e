/*
 * Checks the per-type rules of CreateQRActivity, opening it directly with a catalogue item instead
 * of through the tab. open looks the item up by its numeric code in QrCreateTypes.typeByCode and
 * passes it under "Model", the extra a tile tap sets. rows is a table of code, fields to fill with
 * a required flag, the expected ZXing format and a regex for the decoded text. The main test walks
 * that table, toggles each field, presses Create, decodes getQrBitmap and finally compares the
 * stored history rows. Other tests cover the failure toast, the calendar pickers, the social tabs,
 * clipboard prefill with length limits, and the open-link button.
 */
package app.create;

import static app.create.CreateFlowTest.decode;
import static app.create.CreateFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.create.ui.QrCreateItem;
import app.create.ui.QrCreateTypes;
import app.database.AppDatabase;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity;

/** The rules the Create jobs rest on: per-type validity, content and format, the failure path, the form extras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateFormRulesTest {

    /** A form as a tile opens it: CreateQRActivity with the catalogue item (by its code) under "Model". */
    static ActivityController<CreateQRActivity> open(int code) {
        AppStart.providers();
        // A code missing from typeByCode gives null here, and the form is then built with a null
        // "Model" extra.
        QrCreateItem item = QrCreateTypes.typeByCode.get(code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQRActivity.class).putExtra("Model", item);
        ActivityController<CreateQRActivity> controller = Robolectric.buildActivity(CreateQRActivity.class, intent).setup();
        idle();
        return controller;
    }

    static EditText field(CreateQRActivity form, int id) {
        return form.findViewById(id);
    }

    /** A field to fill: its id, the text, and whether an empty one must keep Create off. */
    static Object[] f(int id, String text, boolean required) {
        // Unpacked by casts in the tests: index 0 is the view id, 1 the text, 2 whether clearing
        // this field alone must turn Create off.
        return new Object[] {id, text, required};
    }

    static String q(String literal) {
        // Quoting makes characters such as ?, ., + and : in expected content match literally; only
        // the calendar row is an unquoted regex, because its DTSTART and DTEND carry the current
        // date and time.
        return Pattern.quote(literal);
    }

    /** code, fields, format, the content read back from the image (a regex). */
    static Object[][] rows() {
        int input = R.id.qrc_create_input;
        int single = R.id.qrc_create_sns_phone_input;
        int social = R.id.qrc_create_sns_common_input;
        // Worked cases: code 3 expects the ; in the network name and the : in the password escaped
        // with a backslash. Code 501 turns 1234567 into 12345670, because the EAN-8 check digit is
        // appended: 1*3+2+3*3+4+5*3+6+7*3 = 60, so the check is 0. Code 502 turns 400638133393
        // into 4006381333931: its weighted sum is 89, and (10 - 9) gives 1. Code 203 joins country
        // 44 and the number into +442071234567.
        return new Object[][] {
            {1, new Object[][] {f(input, "clip text", true)}, BarcodeFormat.QR_CODE, q("clip text")},
            {2, new Object[][] {f(input, "https://example.com/a", true)}, BarcodeFormat.QR_CODE, q("https://example.com/a")},
            {3, new Object[][] {f(R.id.qrc_create_et_wifi_name, "Cafe;1", true),
                f(R.id.qrc_create_et_wifi_password, "pa:ss", true)}, BarcodeFormat.QR_CODE,
                q("WIFI:T:WPA;S:Cafe\\;1;P:pa\\:ss;;")},
            {4, new Object[][] {f(input, "Hello\nworld", true)}, BarcodeFormat.QR_CODE, q("Hello\nworld")},
            {5, new Object[][] {f(R.id.qrc_create_et_contact_name, "Ann Lee", true),
                f(R.id.qrc_create_et_contact_phone, "555 1234", false),
                f(R.id.qrc_create_et_contact_email, "ann@example.com", false),
                f(R.id.qrc_create_et_contact_address, "1 Main St", false)}, BarcodeFormat.QR_CODE,
                q("BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nTEL:555 1234\nEMAIL:ann@example.com\nADR:;;1 Main St;;;;\nEND:VCARD")},
            {6, new Object[][] {f(R.id.qrc_create_et_email_email, "bob@example.com", true),
                f(R.id.qrc_create_et_email_subject, "Hi", false), f(R.id.qrc_create_et_email_detail, "See you", false)},
                BarcodeFormat.QR_CODE, q("MATMSG:TO:bob@example.com;SUB:Hi;BODY:See you;;")},
            {7, new Object[][] {f(R.id.qrc_create_et_sms_phone, "5551234", true),
                f(R.id.qrc_create_et_sms_message, "On my way", false)}, BarcodeFormat.QR_CODE, q("SMSTO:5551234:On my way")},
            {8, new Object[][] {f(R.id.qrc_create_et_geo_latitude, "48.8584", true),
                f(R.id.qrc_create_et_geo_longitude, "2.2945", true), f(R.id.qrc_create_et_geo_query, "Tower", false)},
                BarcodeFormat.QR_CODE, q("geo:48.8584,2.2945?q=Tower")},
            {9, new Object[][] {f(single, "+1 555 1234", true)}, BarcodeFormat.QR_CODE, q("tel:+1 555 1234")},
            {10, new Object[][] {f(R.id.qrc_create_et_calender_title, "Party", true),
                f(R.id.qrc_create_et_calender_content, "At home", true)}, BarcodeFormat.QR_CODE,
                "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:\\d{8}T\\d{6}\nDTEND:\\d{8}T\\d{6}\nDESCRIPTION:At home\nEND:VEVENT"},
            {11, new Object[][] {f(R.id.qrc_create_et_contact_name, "Me", true)}, BarcodeFormat.QR_CODE,
                q("BEGIN:VCARD\nVERSION:3.0\nFN:Me\nEND:VCARD")},
            {201, new Object[][] {f(social, "zuck", true)}, BarcodeFormat.QR_CODE, q("fb://profile/zuck")},
            {202, new Object[][] {f(social, "https://youtu.be/abc", true)}, BarcodeFormat.QR_CODE, q("https://youtu.be/abc")},
            {203, new Object[][] {f(R.id.qrc_create_sns_phone_input, "2071234567", true),
                f(R.id.qrc_create_sns_phone_country_input, "44", true)}, BarcodeFormat.QR_CODE,
                q("whatsapp://send?phone=+442071234567")},
            {204, new Object[][] {f(social, "ann", true)}, BarcodeFormat.QR_CODE, q("instagram://user?username=ann")},
            {207, new Object[][] {f(social, "ann", true)}, BarcodeFormat.QR_CODE, q("twitter://user?screen_name=ann")},
            {209, new Object[][] {f(social, "ann", true)}, BarcodeFormat.QR_CODE, q("https://www.threads.net/@ann")},
            {501, new Object[][] {f(single, "1234567", true)}, BarcodeFormat.EAN_8, q("12345670")},
            {502, new Object[][] {f(single, "400638133393", true)}, BarcodeFormat.EAN_13, q("4006381333931")},
            {503, new Object[][] {f(single, "0123456", true)}, BarcodeFormat.UPC_E, q("01234565")},
            {504, new Object[][] {f(single, "03600029145", true)}, BarcodeFormat.UPC_A, q("036000291452")},
            {505, new Object[][] {f(input, "CODE-39 A", true)}, BarcodeFormat.CODE_39, q("CODE-39 A")},
            {506, new Object[][] {f(input, "CODE 93", true)}, BarcodeFormat.CODE_93, q("CODE 93")},
            {507, new Object[][] {f(input, "Code128 ok!", true)}, BarcodeFormat.CODE_128, q("Code128 ok!")},
            {508, new Object[][] {f(single, "12345678", true)}, BarcodeFormat.ITF, q("12345678")},
            {509, new Object[][] {f(input, "PDF 417 text", true)}, BarcodeFormat.PDF_417, q("PDF 417 text")},
            {510, new Object[][] {f(single, "12345", true)}, BarcodeFormat.CODABAR, q("12345")},
            {511, new Object[][] {f(input, "Data Matrix", true)}, BarcodeFormat.DATA_MATRIX, q("Data Matrix")},
            {512, new Object[][] {f(input, "Aztec code", true)}, BarcodeFormat.AZTEC, q("Aztec code")},
        };
    }

    /**
     * Every offered type: Create is off until the required fields hold text (an optional one does not matter), the
     * image holds the type's content in the type's format, and the history row has the type's code and format flag.
     */
    @Test
    public void everyTypeEnablesCreateOnItsRequiredFieldsAndMakesItsContentInItsFormat() throws Exception {
        // Maps each code to its item's formatFlags; at the end this is compared with the create
        // type to format type pairs read from the stored rows.
        Map<Integer, Integer> expectedRows = new HashMap<>();
        for (Object[] row : rows()) {
            int code = (Integer) row[0];
            CreateQRActivity form = open(code).get();
            // name prefixes every assertion message, so a failure shows which type broke.
            String name = code + " " + form.mCreateItemModel.createType;
            TextView create = form.createBtn;
            // Only code 2 is expected to start with Create enabled; every other form starts with
            // it off.
            assertEquals(name + " starts", code == 2, create.isEnabled());
            for (Object[] fill : (Object[][]) row[1]) {
                field(form, (Integer) fill[0]).setText((String) fill[1]);
            }
            assertTrue(name + " filled", create.isEnabled());
            // Clears one field at a time and expects Create off exactly when that field is
            // required, then refills it and expects Create on again, so each flag is checked with
            // the others filled.
            for (Object[] fill : (Object[][]) row[1]) {
                field(form, (Integer) fill[0]).setText("");
                assertEquals(name + " without " + fill[1], !(Boolean) fill[2], create.isEnabled());
                field(form, (Integer) fill[0]).setText((String) fill[1]);
                assertTrue(name + " refilled", create.isEnabled());
            }

            create.performClick();
            idle();
            // Toasts are not reset inside this loop, so a null here means no type so far has shown
            // the failure toast.
            assertNull(name, ShadowToast.getLatestToast());
            Result result = decode(form.getQrBitmap());
            assertEquals(name, row[2], result.getBarcodeFormat());
            assertTrue(name + ": " + result.getText(), result.getText().matches((String) row[3]));
            expectedRows.put(code, form.mCreateItemModel.formatFlags);
        }
        // Waits for one create row per code; duplicates would collapse in the map keyed by create
        // type, so the equality checks each code's stored format against its item.
        List<?> rows = CreateFlowTest.createdRows(expectedRows.size());
        Map<Integer, Integer> stored = new HashMap<>();
        for (Object row : rows) {
            stored.put(((QrcDBModel) row).getCreateType(), ((QrcDBModel) row).getFormatType());
        }
        assertEquals(expectedRows, stored);
        // Pins the EAN-13 item's flag to 32, so the check does not rest only on values read from
        // the same catalogue items.
        assertEquals(32, (int) stored.get(502));
    }

    /** Letters in an EAN (the writer refuses) or coordinates that are no numbers (the form): the toast, no page, no row. */
    @Test
    public void contentTheFormatCannotHoldShowsCreateFailed() throws Exception {
        // Both fields hold text, so Create is enabled, but generation fails: letters where EAN-13
        // needs digits, and a latitude that is not a number next to a valid longitude.
        Object[][] rows = {
            {502, R.id.qrc_create_sns_phone_input, "ABCDEFGHIJKL"},
            {8, R.id.qrc_create_et_geo_latitude, "north"},
        };
        for (Object[] row : rows) {
            CreateQRActivity form = open((Integer) row[0]).get();
            field(form, (Integer) row[1]).setText((String) row[2]);
            if ((Integer) row[0] == 8) {
                field(form, R.id.qrc_create_et_geo_longitude).setText("2.29");
            }
            // Resetting before the click ties the toast read below to this press alone.
            ShadowToast.reset();
            form.createBtn.performClick();
            idle();
            assertEquals(row[0] + " " + row[2], "Could not create the code from this content", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, form.findViewById(R.id.create_success_frag_container).getVisibility());
        }
        // Gives a store running off the main thread time to write; then no create row may exist
        // for either failure.
        Thread.sleep(100);
        assertTrue(AppDatabase.getInstance().qrcLogDao.queryByQrGet(QrcDBModel.QR_GET_CREATE).isEmpty());
    }

    /**
     * Clicking the label is expected to show a DatePickerDialog; the month is zero based, so 0 is
     * January, and the positive button hands the date to the form.
     */
    static void pickDate(TextView label, int year, int month, int day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void pickTime(TextView label, int hour, int minute) {
        label.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Picks 15 to 16 January 2030 at 09:30 to 18:05; the timed content must read
     * DTSTART:20300115T0930 and DTEND:20300116T1805 with any seconds. After the all-day switch the
     * same dates appear as VALUE=DATE with no times.
     */
    @Test
    public void calendarPickersSetStartAndEndAndAllDayDropsTheTimes() {
        CreateQRActivity form = open(10).get();
        field(form, R.id.qrc_create_et_calender_title).setText("Trip");
        field(form, R.id.qrc_create_et_calender_content).setText("Alps");
        TextView startDate = form.findViewById(R.id.qrc_create_calender_tv_start_date);
        TextView startTime = form.findViewById(R.id.qrc_create_calender_tv_start_time);
        pickDate(startDate, 2030, 0, 15);
        pickTime(startTime, 9, 30);
        pickDate(form.findViewById(R.id.qrc_create_calender_tv_end_date), 2030, 0, 16);
        pickTime(form.findViewById(R.id.qrc_create_calender_tv_end_time), 18, 5);
        idle();
        assertTrue(startDate.getText().toString().contains("Jan 15, 2030"));
        assertEquals("09:30", startTime.getText().toString());

        String timed = content(form);
        assertTrue(timed, timed.matches("(?s).*DTSTART:20300115T0930\\d\\d\nDTEND:20300116T1805\\d\\d\n.*"));
        form.findViewById(R.id.qrc_create_calender_switch).performClick();
        assertTrue(content(form).contains("DTSTART;VALUE=DATE:20300115\nDTEND;VALUE=DATE:20300116\n"));
    }

    /** What Create puts into the image, read back; then Back to the form. */
    static String content(CreateQRActivity form) {
        // Presses Create, decodes the image, and in finally always presses back to the form, even
        // when decoding fails, so the calendar test can press Create a second time after flipping
        // the switch.
        form.createBtn.performClick();
        idle();
        try {
            return decode(form.getQrBitmap()).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            form.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
    }

    @Test
    public void youtubeModesAndSocialTabsSetHintAndStyle() {
        // Per mode: the tab sets the input's hint, turns its own text opaque white, and changes
        // how "abc" is encoded. Video ID builds a watch URL, Channel ID a channel URL, and URL
        // keeps the text as typed.
        CreateQRActivity youtube = open(202).get();
        EditText input = field(youtube, R.id.qrc_create_sns_common_input);
        input.setText("abc");
        Object[][] modes = {
            {R.id.qrc_create_sns_common_middle_btn, "Video ID", "https://www.youtube.com/watch?v=abc"},
            {R.id.qrc_create_sns_common_right_btn, "Channel ID", "https://www.youtube.com/channel/abc"},
            {R.id.qrc_create_sns_common_tab_left_btn, "URL", "abc"},
        };
        for (Object[] mode : modes) {
            TextView tab = youtube.findViewById((Integer) mode[0]);
            tab.performClick();
            assertEquals(mode[1], input.getHint().toString());
            assertEquals(0xFFFFFFFF, tab.getCurrentTextColor());
            // Reads the content from the form's input view without pressing Create; the cast
            // assumes mQrCreateView for code 202 is a QRInputView.
            assertEquals(mode[2], ((app.create.form.QRInputView) youtube.mQrCreateView).getQRCodeData().encode());
        }

        // On the code 201 form, the left tab starts selected with the ID hint; choosing the right
        // tab switches the hint to URL and the colours, white for the selected tab and grey for
        // the other, and the left tab brings the ID hint back.
        CreateQRActivity facebook = open(201).get();
        EditText id = field(facebook, R.id.qrc_create_sns_common_input);
        TextView left = facebook.findViewById(R.id.qrc_create_sns_common_tab_left_btn);
        TextView right = facebook.findViewById(R.id.qrc_create_sns_common_right_btn);
        assertEquals("Facebook ID", left.getText().toString());
        assertEquals("Facebook ID", id.getHint().toString());
        right.performClick();
        assertEquals("URL", id.getHint().toString());
        assertEquals(0xFFFFFFFF, right.getCurrentTextColor());
        assertEquals(0xFF7F8084, left.getCurrentTextColor());
        left.performClick();
        assertEquals("Facebook ID", id.getHint().toString());
        // Code 207's single input is expected to hint Username.
        assertEquals("Username", field(open(207).get(), R.id.qrc_create_sns_common_input).getHint().toString());
    }

    @Test
    public void clipboardPrefillsTheTextAndBarcodeFieldsCountAndCutToTheirLength() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "copied text"));
        ActivityController<CreateQRActivity> clip = open(1);
        // The code 1 form fills its input from the clipboard when the window gains focus, which
        // also enables Create; the code 4 form stays empty with the same clip present.
        clip.windowFocusChanged(true);
        assertEquals("copied text", field(clip.get(), R.id.qrc_create_input).getText().toString());
        assertTrue(clip.get().createBtn.isEnabled());
        assertEquals("", field(open(4).get(), R.id.qrc_create_input).getText().toString());

        // Each row holds code, counter text on open, and max length; null means no counter. For
        // 502, twenty digits are cut to 123456789012, and the counter reads 12/12.
        Object[][] rows = {{501, "0/7", 7}, {502, "0/12", 12}, {503, "0/8", 8}, {508, null, 0}, {9, null, 0}};
        for (Object[] row : rows) {
            CreateQRActivity form = open((Integer) row[0]).get();
            TextView counter = form.findViewById(R.id.qrc_create_single_line_limit_tv);
            EditText input = field(form, R.id.qrc_create_sns_phone_input);
            if (row[1] == null) {
                assertEquals(View.GONE, counter.getVisibility());
                continue;
            }
            assertEquals(View.VISIBLE, counter.getVisibility());
            assertEquals(row[1], counter.getText().toString());
            input.setText("12345678901234567890");
            int max = (Integer) row[2];
            assertEquals("12345678901234567890".substring(0, max), input.getText().toString());
            assertEquals(max + "/" + max, counter.getText().toString());
        }
        EditText ean8 = field(open(501).get(), R.id.qrc_create_sns_phone_input);
        ean8.setText("12345");
        // Replacing "23" in 12345 with 678901 would give nine characters; seven is the limit, so
        // only 7 - 3 = 4 inserted characters, 6789, are kept, giving 1678945 with the cursor after
        // them at 5.
        ean8.getText().replace(1, 3, "678901");
        assertEquals("the pasted text keeps its head", "1678945", ean8.getText().toString());
        assertEquals(5, ean8.getSelectionStart());
        assertEquals(InputType.TYPE_CLASS_PHONE, field(open(9).get(), R.id.qrc_create_sns_phone_input).getInputType());
    }

    @Test
    public void openLinkStartsTheTargetAppOrItsWebPage() {
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        // Rows hold code, then the expected ACTION_VIEW data, or the toast text when nothing can
        // be started, or the component started once that app's launcher activity is registered.
        Object[][] rows = {
            {201, "fb://profile", null},
            {202, "https://www.youtube.com/", null},
            {204, "https://www.instagram.com", null},
            {207, "https://twitter.com", null},
            {209, "https://www.threads.net", null},
            {203, null, "No app found to open this"},
            {204, null, instagram},
        };
        for (Object[] row : rows) {
            if (row[2] instanceof ComponentName) {
                // Registers an activity with a MAIN and LAUNCHER filter in the shadow package
                // manager for the package of the last row, so the form finds an installed app to
                // start.
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
                IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
                launcher.addCategory(Intent.CATEGORY_LAUNCHER);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .addIntentFilterForActivity(instagram, launcher);
            }
            CreateQRActivity form = open((Integer) row[0]).get();
            TextView openLink = form.findViewById(R.id.qrc_category_open);
            assertEquals(View.VISIBLE, openLink.getVisibility());
            ShadowToast.reset();
            openLink.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (row[1] != null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(row[1], started.getDataString());
            } else if (row[2] instanceof String) {
                assertNull(started);
                assertEquals(row[2], ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(row[2], started.getComponent());
            }
        }
        // The code 4 text form hides the open-link button.
        assertEquals(View.GONE, open(4).get().findViewById(R.id.qrc_category_open).getVisibility());
    }
}
