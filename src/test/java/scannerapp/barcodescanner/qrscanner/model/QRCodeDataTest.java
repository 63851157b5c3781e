/*
 * Checks each content type of QRCodeData three ways: a JSON round trip selected by raw type, the
 * label lines shown on screen, and the encoded payload as ZXing's ResultParser reads it. The
 * constants are shared across tests. readBack mimics storage and reload through QrcDBModel. parsed
 * turns encode() into a ZXing ParsedResult. The last test covers filling empty fields from raw
 * vCard, MECARD and VEVENT text, and the date conversion of MyCalendarDateTime.
 */
package scannerapp.barcodescanner.qrscanner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData.CalenderEvent.MyCalendarDateTime;

/** The content per type: stored as JSON and read back by type, shown as label lines, drawn as a payload scanners read. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeDataTest {

    /**
     * A contact with every field but the last filled, reused by the label, payload and round-trip
     * checks.
     */
    private static final QRCodeData.ContactInfo CONTACT = new QRCodeData.ContactInfo("Ann Lee", "ACME", "CTO", "+1555",
            "ann@x.org", "1 Main St", "https://ann.example", null);
    /**
     * Month 5 is May here: the asserted start 1714555800000 is 2024-05-01 09:30 UTC, and the
     * display reads "2024-05-01 09:30".
     */
    private static final QRCodeData.CalenderEvent EVENT = new QRCodeData.CalenderEvent(
            new MyCalendarDateTime(2024, 5, 1, 9, 30, 0, true), new MyCalendarDateTime(2024, 5, 1, 11, 0, 0, true),
            "Party", "Home", "Cake", false);
    /**
     * The SSID and password contain ';' and ':', the field separators of the WIFI: payload, so the
     * parse check proves encode() escapes them.
     */
    private static final QRCodeData.Wifi WIFI = new QRCodeData.Wifi(QRCodeData.Wifi.Authentication.WEP, "my;net", "p:w", true);

    /** The record as the scan path stores it, read back as the result page and history read it. */
    private static QRCodeData readBack(int rawType, QRCodeData stored) {
        QrcDBModel model = new QrcDBModel();
        model.setRawType(rawType);
        // The content is stored only as JSON text. The model itself is then round-tripped through
        // Gson, and getCreateQRCodeData must choose the class from the raw type alone.
        model.setJsonValue(new Gson().toJson(stored));
        model = new Gson().fromJson(new Gson().toJson(model), QrcDBModel.class);
        return model.getCreateQRCodeData();
    }

    private static ParsedResult parsed(QRCodeData data) {
        // No raw bytes or result points are given. ResultParser classifies from the encoded text
        // alone.
        return ResultParser.parseResult(new Result(data.encode(), null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void eachTypeIsReadBackFromItsJson() {
        // Indexed by raw type minus one. Types 3, 5 and 7 hold plain Text, and type 8 is stored as
        // Text but must come back as Url.
        QRCodeData[] stored = {CONTACT, new QRCodeData.Email("a@b.org", "", "Hi", "Body"), new QRCodeData.Text("978"),
            new QRCodeData.Phone("+1555"), new QRCodeData.Text("400"), new QRCodeData.SMS("+1555", "hello"),
            new QRCodeData.Text("t"), new QRCodeData.Text("https://e.org"), WIFI, new QRCodeData.GeoPos(1.5, -2.25, "cafe"),
            EVENT};
        Class<?>[] readAs = {QRCodeData.ContactInfo.class, QRCodeData.Email.class, QRCodeData.Text.class,
            QRCodeData.Phone.class, QRCodeData.Text.class, QRCodeData.SMS.class, QRCodeData.Text.class,
            QRCodeData.Url.class, QRCodeData.Wifi.class, QRCodeData.GeoPos.class, QRCodeData.CalenderEvent.class};
        for (int type = 1; type <= 11; type++) {
            QRCodeData back = readBack(type, stored[type - 1]);
            assertEquals("type " + type, readAs[type - 1], back.getClass());
            // Comparing formatData and encode, rather than fields, lets a different class such as
            // Url pass when it yields the same output.
            assertEquals("type " + type, stored[type - 1].formatData(), back.formatData());
            assertEquals("type " + type, stored[type - 1].encode(), back.encode());
        }
        // Links are stored as Text and read as Url; unknown types read as empty text whatever they hold.
        assertEquals("https://e.org", ((QRCodeData.Url) readBack(8, new QRCodeData.Text("https://e.org"))).getValue());
        assertEquals("", ((QRCodeData.Text) readBack(0, new QRCodeData.Text("kept"))).getValue());
        // The end 2024-05-01 11:00 is 1714561200000, 5,400,000 ms after the start's 1714555800000.
        assertEquals(1714561200000L, ((QRCodeData.CalenderEvent) readBack(11, EVENT)).getEnd().convertToTimestamp());
    }

    @Test
    public void shownAsLabelLinesWithoutEmptyFields() {
        // Each present field becomes one "Label: value" line in a fixed order, with no trailing
        // newline.
        assertEquals("Name: Ann Lee\nCompany: ACME\nJob title: CTO\nPhone: +1555\nEmail: ann@x.org\nAddress: 1 Main St\nURL: https://ann.example",
                CONTACT.formatResultShowDataRemoveSuffix().toString());
        // The two empty arguments produce no lines at all, not blank labels.
        assertEquals("Email: a@b.org\nMessage: Body",
                new QRCodeData.Email("a@b.org", "", "", "Body").formatResultShowDataRemoveSuffix().toString());
        assertEquals("Phone: +1555\nMessage: hi", new QRCodeData.SMS("+1555", "hi").formatResultShowDataRemoveSuffix().toString());
        // A null query adds no line. The doubles print as written, 1.5 and -2.25.
        assertEquals("Latitude: 1.5\nLongitude: -2.25", new QRCodeData.GeoPos(1.5, -2.25, null).formatResultShowDataRemoveSuffix().toString());
        // Separator characters appear unescaped on screen, and the hidden flag is not shown.
        assertEquals("Network name (SSID): my;net\nPassword: p:w\nEncryption: WEP", WIFI.formatResultShowDataRemoveSuffix().toString());
        assertEquals("Event title: Party\nStart: 2024-05-01 09:30\nEnd: 2024-05-01 11:00\nLocation: Home\nDescription: Cake",
                EVENT.formatResultShowDataRemoveSuffix().toString());
        // Text shows its bare value with no label, unlike Phone below.
        assertEquals("plain", new QRCodeData.Text("plain").formatResultShowDataRemoveSuffix().toString());
        assertEquals("Phone: +1555", new QRCodeData.Phone("+1555").formatResultShowDataRemoveSuffix().toString());
    }

    /** What is drawn is read back by a scanner as the same type with the same fields. */
    @Test
    public void encodedPayloadsParseAsTheSameType() {
        TelParsedResult tel = (TelParsedResult) parsed(new QRCodeData.Phone("+1555"));
        assertEquals("+1555", tel.getNumber());
        SMSParsedResult sms = (SMSParsedResult) parsed(new QRCodeData.SMS("+1555", "hi there"));
        // The SMS payload yields a number array; the single number is first.
        assertEquals("+1555", sms.getNumbers()[0]);
        assertEquals("hi there", sms.getBody());
        EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed(new QRCodeData.Email("a@b.org", "", "S;1", "B"));
        assertEquals("a@b.org", mail.getTos()[0]);
        assertEquals("S;1", mail.getSubject());
        WifiParsedResult wifi = (WifiParsedResult) parsed(WIFI);
        assertEquals("my;net", wifi.getSsid());
        assertEquals("p:w", wifi.getPassword());
        assertEquals("WEP", wifi.getNetworkEncryption());
        assertTrue(wifi.isHidden());
        // A null authentication encodes as "nopass", the open-network value of the WIFI: syntax.
        assertEquals("nopass", ((WifiParsedResult) parsed(new QRCodeData.Wifi(null, "open", null, false))).getNetworkEncryption());
        GeoParsedResult geo = (GeoParsedResult) parsed(new QRCodeData.GeoPos(1.5, -2.25, "cafe"));
        assertEquals(-2.25, geo.getLongitude(), 0);
        // The geo query field carries the "q=" prefix into ZXing's parsed query.
        assertEquals("q=cafe", geo.getQuery());
        AddressBookParsedResult card = (AddressBookParsedResult) parsed(CONTACT);
        assertEquals("Ann Lee", card.getNames()[0]);
        assertEquals("+1555", card.getPhoneNumbers()[0]);
        assertEquals("https://ann.example", card.getURLs()[0]);
        CalendarParsedResult cal = (CalendarParsedResult) parsed(EVENT);
        assertEquals("Party", cal.getSummary());
        // The calendar payload must round-trip to the same epoch milliseconds as the event's
        // convertToTimestamp.
        assertEquals(1714555800000L, cal.getStartTimestamp());
        assertEquals(1714561200000L, cal.getEndTimestamp());
    }

    /** The fields ML Kit leaves empty are filled from the raw text; dates without a time are their midnight. */
    @Test
    public void rawTextFillsEmptyFieldsAndDatesConvert() {
        // Only name and phone are preset. The raw vCard should fill the empty name, email and
        // address but leave the non-empty phone "+1" over TEL "+2".
        QRCodeData.ContactInfo vcard = new QRCodeData.ContactInfo("", null, null, "+1", null, null, null, null);
        vcard.parseRawValue("BEGIN:VCARD\nFN:Bo Z\nTEL;TYPE=CELL:+2\nEMAIL:bo@z.org\nADR:;;2 High St;Town;;;\nEND:VCARD");
        // The ADR components are semicolon separated, and the empty ones are dropped: ";;2 High
        // St;Town;;;" becomes "2 High St Town".
        assertEquals("Bo Z\n+1\nbo@z.org\n2 High St Town", vcard.formatData());
        QRCodeData.ContactInfo mecard = new QRCodeData.ContactInfo(null, null, null, null, null, null, null, null);
        // The MECARD N and TEL fields fill a contact whose fields are all null.
        mecard.parseRawValue("MECARD:N:Cy;TEL:+3;;");
        assertEquals("Cy", mecard.getName());
        assertEquals("+3", mecard.getPhoneNumber());
        QRCodeData.CalenderEvent ev = new QRCodeData.CalenderEvent();
        ev.parseRawValue("BEGIN:VEVENT\nSUMMARY:Talk\nLOCATION:Hall\nEND:VEVENT");
        // Only the fields present in the VEVENT, summary and location, appear as lines.
        assertEquals("Talk\nHall", ev.formatData());

        Calendar day = Calendar.getInstance();
        // clear() zeroes milliseconds and every unset field, so the later midnight comparison is
        // exact.
        day.clear();
        day.set(2024, Calendar.MAY, 1, 15, 45, 10);
        // With the true flag, 15:45:10 is dropped. The display shows only the date, and the
        // timestamp is that day's local midnight.
        MyCalendarDateTime allDay = new MyCalendarDateTime(day, true);
        assertEquals("2024-05-01", allDay.display());
        day.set(2024, Calendar.MAY, 1, 0, 0, 0);
        assertEquals(day.getTimeInMillis(), allDay.convertToTimestamp());
    }
}
