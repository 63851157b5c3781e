/*
 * Tests the scan result screen's row of actions per raw content type, using ResultScreen helpers.
 * Each case builds a scanned record, opens the screen as the history list does (FROM=2), and finds
 * a cell by its label. After a tap it checks the Intent the activity started, the clipboard or the
 * latest toast. Robolectric's started-activity queue is consumed one Intent per tap, so each tap
 * is checked against its own Intent.
 */
package scannerapp.barcodescanner.qrscanner.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static scannerapp.barcodescanner.qrscanner.ui.scan.ResultScreen.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.scanresult.FuncListAdapter;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData.CalenderEvent.MyCalendarDateTime;

/** J8: the result screen's actions, by content type. */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {

    /**
     * A 13-digit ISBN used as type 3 content and as the search and shop query.
     */
    private static final String ISBN = "9780306406157";

    @Test
    public void scannedLinkOpensCopiesAndShares() {
        // Type 8 is stored as Text, yet it must get the browser action a link gets.
        ScanResultActivity a = open(2, scanned(8, "https://example.org/p?q=1", new QRCodeData.Text("https://example.org/p?q=1")));
        Intent view = tap(a, "Open in browser");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/p?q=1", view.getDataString());
        // Masks out the NEW_TASK bit, so other flags on the Intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copy starts no activity, so tap returns null. The effect is seen only on the clipboard
        // and in the toast.
        assertNull(tap(a, "Copy"));
        assertEquals("https://example.org/p?q=1", clipboard());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.org/p?q=1", shared(a));
    }

    /** Every type's row of actions, and what its copy and share hand on. */
    @Test
    public void actionRowsPerTypeWithCopyAndShare() {
        // The job title is null, so it appears neither in the copy text nor as an action.
        QRCodeData.ContactInfo fullContact = new QRCodeData.ContactInfo("Ann Lee", "ACME", null, "+1555", "ann@x.org",
                "1 Main St", "https://ann.example", null);
        // An empty email counts as absent, like null. Only Add to contacts, Copy and Share remain.
        QRCodeData.ContactInfo bareContact = new QRCodeData.ContactInfo("Bob", null, null, null, "", null, null, null);
        QRCodeData.CalenderEvent event = new QRCodeData.CalenderEvent(null, null, "Party", "Home", "Bring cake", false);
        // Each row holds the record, the expected labels joined by commas, and the text Copy and
        // Share must both hand on. Present fields are joined by newlines; Wi-Fi gives SSID and
        // password only. Types 0 and 12 fall back to the plain-text row.
        Object[][] cases = {
            {scanned(1, "MECARD:N:Ann Lee;;", fullContact),
                "Add to contacts,Location,Call,Email,Copy,Share,Open in browser", "Ann Lee\nACME\n+1555\nann@x.org\n1 Main St\nhttps://ann.example"},
            {scanned(1, "MECARD:N:Bob;;", bareContact), "Add to contacts,Copy,Share", "Bob"},
            {scanned(2, "mailto:a@b.org", new QRCodeData.Email("a@b.org", "", "Hi", "Text")),
                "Send,Add to contacts,Copy,Share", "a@b.org\nHi\nText"},
            {scanned(3, ISBN, new QRCodeData.Text(ISBN)), "Search,Shop now,Copy,Share", ISBN},
            {scanned(4, "tel:+1555", new QRCodeData.Phone("+1555")), "Call,Add to contacts,Copy,Share", "+1555"},
            {scanned(5, "4006381333931", new QRCodeData.Text("4006381333931")), "Search,Shop now,Copy,Share", "4006381333931"},
            {scanned(6, "SMSTO:+1555:hello", new QRCodeData.SMS("+1555", "hello")), "Send,Copy,Share", "+1555\nhello"},
            {scanned(7, "just text", new QRCodeData.Text("just text")), "Search,Copy,Share", "just text"},
            {scanned(8, "https://e.org", new QRCodeData.Text("https://e.org")), "Open in browser,Copy,Share", "https://e.org"},
            {scanned(9, "WIFI:S:home;T:WPA;P:pw;;", new QRCodeData.Wifi(QRCodeData.Wifi.Authentication.WPA, "home", "pw", false)),
                "Connect,Copy password,Copy,Share", "home\npw"},
            {scanned(10, "geo:1.5,2.5?q=cafe", new QRCodeData.GeoPos(1.5, 2.5, "cafe")), "Map,Navigation,Copy,Share", "1.5,2.5\ncafe"},
            {scanned(11, "BEGIN:VEVENT", event), "Add event,Copy,Share", "Party\nHome\nBring cake"},
            {scanned(0, "raw?", new QRCodeData.Text("raw?")), "Search,Copy,Share", "raw?"},
            {scanned(12, "ANSI 6360", new QRCodeData.Text("ANSI 6360")), "Search,Copy,Share", "ANSI 6360"},
        };
        for (Object[] c : cases) {
            QrcDBModel m = (QrcDBModel) c[0];
            // A fresh activity per case, so the actions of one type cannot leak into the next.
            ScanResultActivity a = open(2, m);
            assertEquals("type " + m.getRawType(), Arrays.asList(((String) c[1]).split(",")), labels(a));
            tap(a, "Copy");
            assertEquals("type " + m.getRawType(), c[2], clipboard());
            assertEquals("type " + m.getRawType(), c[2], shared(a));
        }
    }

    /** The intents each type's own actions send. */
    @Test
    public void actionIntentsPerType() {
        ScanResultActivity contact = open(2, scanned(1, "x", new QRCodeData.ContactInfo("Ann", null, null, "+1555",
                "ann@x.org", "1 Main St", "https://ann.example", null)));
        Intent add = tap(contact, "Add to contacts");
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        assertEquals("Ann", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+1555", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@x.org", add.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        Intent map = tap(contact, "Location");
        // With only an address, the contact's map link uses 0.0,0.0 with the address as a
        // %20-encoded query, addressed to the Google Maps package.
        assertEquals("geo:0.0,0.0?q=1%20Main%20St", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("tel:+1555", tap(contact, "Call").getDataString());
        // A second tap is needed here, since each tap consumes one started Intent from the queue.
        assertEquals(Intent.ACTION_DIAL, tap(contact, "Call").getAction());
        Intent mail = tap(contact, "Email");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ann@x.org", mail.getDataString());
        assertEquals("https://ann.example", tap(contact, "Open in browser").getDataString());

        ScanResultActivity email = open(2, scanned(2, "x", new QRCodeData.Email("a@b.org", "", "Hi", "Body")));
        Intent send = tap(email, "Send");
        assertEquals("mailto:a@b.org", send.getDataString());
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("a@b.org", tap(email, "Add to contacts").getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        ScanResultActivity isbn = open(2, scanned(3, ISBN, new QRCodeData.Text(ISBN)));
        // The ISBN is appended as is; digits need no URL encoding.
        assertEquals("https://www.google.com/search?q=" + ISBN, tap(isbn, "Search").getDataString());
        assertEquals("https://www.amazon.com/s?k=" + ISBN, tap(isbn, "Shop now").getDataString());

        ScanResultActivity phone = open(2, scanned(4, "tel:+1555", new QRCodeData.Phone("+1555")));
        Intent dial = tap(phone, "Call");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1555", dial.getDataString());
        assertEquals("+1555", tap(phone, "Add to contacts").getStringExtra(ContactsContract.Intents.Insert.PHONE));

        Intent sms = tap(open(2, scanned(6, "x", new QRCodeData.SMS("+1555", "see you"))), "Send");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+1555", sms.getDataString());
        // The message body travels in the "sms_body" extra, not EXTRA_TEXT.
        assertEquals("see you", sms.getStringExtra("sms_body"));

        ScanResultActivity event = open(2, scanned(11, "x", new QRCodeData.CalenderEvent(
                new MyCalendarDateTime(2024, 5, 1, 9, 30, 0, true), new MyCalendarDateTime(2024, 5, 1, 11, 0, 0, true),
                "Party", "Home", "Cake", false)));
        Intent insert = tap(event, "Add event");
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Party", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Home", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Cake", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // Begin and end are the event's own timestamps: 09:30 and 11:00 on 2024-05-01 UTC.
        assertEquals(1714555800000L, insert.getLongExtra("beginTime", 0));
        assertEquals(1714561200000L, insert.getLongExtra("endTime", 0));
        assertTrue(!insert.hasExtra("allDay"));
    }

    /** Map opens a geo: link, or Google Maps on the web when no app takes one; Navigation needs the maps app. */
    @Test
    public void geoMapWithWebFallbackAndNavigation() {
        ScanResultActivity geo = open(2, scanned(10, "geo:1.5,2.5?q=cafe", new QRCodeData.GeoPos(1.5, 2.5, "cafe")));
        // A geo: record opens with its raw geo: URI unchanged.
        assertEquals("geo:1.5,2.5?q=cafe", tap(geo, "Map").getDataString());
        Intent nav = tap(geo, "Navigation");
        assertEquals("google.navigation:q=1.5,2.5", nav.getDataString());
        assertEquals("com.google.android.apps.maps", nav.getPackage());

        // A device with a browser but no map app.
        shadowOf(app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=1.5,2.5&q=cafe"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // Map falls back to the web URL built from the coordinates and query.
        assertEquals(web.getDataString(), tap(geo, "Map").getDataString());
        // Navigation has no web fallback: nothing starts, and the toast reports it.
        assertNull(tap(geo, "Navigation"));
        assertEquals("No app found to open this", ShadowToast.getTextOfLatestToast());
    }

    /** Connect opens the sheet whose button copies the password and opens the Wi-Fi settings; Copy password. */
    @Test
    public void wifiConnectSheetAndCopyPassword() {
        ScanResultActivity a = open(2, scanned(9, "WIFI:S:home;T:WPA;P:s3cret;;",
                new QRCodeData.Wifi(QRCodeData.Wifi.Authentication.WPA, "home", "s3cret", false)));
        // Copy password starts nothing and puts only the password on the clipboard.
        assertNull(tap(a, "Copy password"));
        assertEquals("s3cret", clipboard());

        RecyclerView rv = actions(a);
        FuncListAdapter adapter = (FuncListAdapter) rv.getAdapter();
        tap(a, "Copy");
        // Plain Copy gives SSID and password on separate lines, overwriting the password just
        // copied.
        assertEquals("home\ns3cret", clipboard());
        assertNull(tap(a, "Connect"));
        // The sheet opened by Connect is held on the adapter's bottomDialog field, which is the
        // only way the test reaches it.
        Fragment sheet = adapter.bottomDialog;
        assertTrue(sheet.isAdded());
        // One button must copy the password, start the Wi-Fi settings screen and dismiss the
        // sheet. The three assertions below check each effect.
        sheet.getView().findViewById(R.id.wifi_go_setting_button).performClick();
        idle();
        assertEquals("s3cret", clipboard());
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app()).getNextStartedActivity().getAction());
        assertTrue(!sheet.isAdded());
    }

    /** Web search uses the engine saved under search_engine (Google when none or unknown), the words URL-encoded. */
    @Test
    public void webSearchUsesTheSavedEngineWithEncodedWords() {
        ScanResultActivity a = open(2, scanned(7, "caf\u00e9 & co #1?", new QRCodeData.Text("caf\u00e9 & co #1?")));
        // UTF-8 percent encoding: é becomes %C3%A9, spaces become %20 rather than '+', and &, #
        // and ? are escaped.
        String q = "caf%C3%A9%20%26%20co%20%231%3F";
        assertEquals("https://www.google.com/search?q=" + q, tap(a, "Search").getDataString());
        ScanResultActivity other = open(2, scanned(12, "ANSI 636", new QRCodeData.Text("ANSI 636")));
        // Type 12 also searches with the same encoding of spaces.
        assertEquals("https://www.google.com/search?q=ANSI%20636", tap(other, "Search").getDataString());
        List<String> urls = Arrays.asList("https://www.google.com/search?q=", "https://www.bing.com/search?q=",
                "https://search.yahoo.com/search?p=", "https://duckduckgo.com/?q=", "https://www.ecosia.org/search?q=",
                "https://yandex.com/search/?text=", "https://www.ask.com/web?q=", "https://www.google.com/search?q=");
        // Engine ids 0 to 6 select their URLs in list order. The last pass stores 42, an unknown
        // id, and expects Google.
        for (int id = 0; id < urls.size(); id++) {
            // commit() writes synchronously, so the tap right after it sees the new engine.
            app().getSharedPreferences("qrc_shared", 0).edit().putInt("search_engine", id == 7 ? 42 : id).commit();
            Intent search = tap(a, "Search");
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertEquals("engine " + id, urls.get(id) + q, search.getDataString());
        }
    }
}
