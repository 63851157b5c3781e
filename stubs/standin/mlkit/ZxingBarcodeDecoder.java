// Stand-in for ML Kit's barcode detector (native code that cannot run on the JVM): hands the picture to ZXing
// (MultiFormatReader, every format, TRY_HARDER, several codes per picture when there are) and turns each result
// into a real ML Kit Barcode: the FORMAT_* bit, the raw value, the TYPE_* value type as ML Kit classifies the
// content (URL, WIFI:, MECARD/vCard, mailto/MATMSG, tel:, SMSTO/sms:, geo:, BEGIN:VEVENT, ISBN/product for
// EAN/UPC, else text), the bounding box in the picture's pixels and the parsed fields.
package standin.mlkit;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ZxingBarcodeDecoder {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, java.util.EnumSet.allOf(BarcodeFormat.class));
    }

    private ZxingBarcodeDecoder() {
    }

    /** Every code ZXing finds in the picture; an empty list when there is none. */
    public static List<Barcode> decode(Bitmap bitmap) {
        if (bitmap == null) {
            return Collections.emptyList();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result[] results;
        MultiFormatReader reader = new MultiFormatReader();
        try {
            results = new GenericMultipleBarcodeReader(reader)
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            barcodes.add(new Barcode(toSource(result, width, height)));
        }
        return barcodes;
    }

    static DecodedBarcode toSource(Result result, int width, int height) {
        DecodedBarcode b = new DecodedBarcode();
        b.format = formatOf(result.getBarcodeFormat());
        b.rawValue = result.getText();
        // The display value is always the full decoded text, whereas ML Kit may shorten it, for
        // example to just the address of a URL bookmark.
        b.displayValue = result.getText();
        b.rawBytes = result.getRawBytes() != null ? result.getRawBytes()
                : result.getText().getBytes(StandardCharsets.UTF_8);
        fillGeometry(b, result.getResultPoints(), result.getBarcodeFormat(), width, height);
        fillContent(b, result);
        return b;
    }

    static int formatOf(BarcodeFormat format) {
        switch (format) {
            case CODE_128:
                return Barcode.FORMAT_CODE_128;
            case CODE_39:
                return Barcode.FORMAT_CODE_39;
            case CODE_93:
                return Barcode.FORMAT_CODE_93;
            case CODABAR:
                return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX:
                return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13:
                return Barcode.FORMAT_EAN_13;
            case EAN_8:
                return Barcode.FORMAT_EAN_8;
            case ITF:
                return Barcode.FORMAT_ITF;
            case QR_CODE:
                return Barcode.FORMAT_QR_CODE;
            case UPC_A:
                return Barcode.FORMAT_UPC_A;
            case UPC_E:
                return Barcode.FORMAT_UPC_E;
            case PDF_417:
                return Barcode.FORMAT_PDF417;
            case AZTEC:
                return Barcode.FORMAT_AZTEC;
            default:
                return Barcode.FORMAT_UNKNOWN;
        }
    }

    /** The box around the result points; a 1D code's points lie on one line, so it gets the code's height. */
    private static void fillGeometry(DecodedBarcode b, ResultPoint[] points, BarcodeFormat format, int width,
            int height) {
        if (points == null || points.length == 0) {
            return;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        List<Point> corners = new ArrayList<>();
        for (ResultPoint p : points) {
            if (p == null) {
                continue;
            }
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
            corners.add(new Point(Math.round(p.getX()), Math.round(p.getY())));
        }
        if (corners.isEmpty()) {
            return;
        }
        // ML Kit's box comes from the detected code, but here a 1D code's height is estimated from
        // its width. For example, points at x 100 and 300 on y 50 give half = max(8, 200 / 4) =
        // 50, so the box spans y 0 to 100.
        if (bottom - top < 2) {
            float half = Math.max(8f, (right - left) / 4f);
            top -= half;
            bottom += half;
        }
        b.boundingBox = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
        b.cornerPoints = corners.toArray(new Point[0]);
    }

    private static void fillContent(DecodedBarcode b, Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        switch (parsed.getType()) {
            case URI: {
                URIParsedResult uri = (URIParsedResult) parsed;
                b.valueType = Barcode.TYPE_URL;
                b.url = new Barcode.UrlBookmark(uri.getTitle(), uri.getURI());
                break;
            }
            case WIFI: {
                WifiParsedResult wifi = (WifiParsedResult) parsed;
                b.valueType = Barcode.TYPE_WIFI;
                b.wifi = new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), encryptionOf(wifi.getNetworkEncryption()));
                break;
            }
            case ADDRESSBOOK: {
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                b.valueType = Barcode.TYPE_CONTACT_INFO;
                b.contactInfo = contactOf(card);
                break;
            }
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
                b.valueType = Barcode.TYPE_EMAIL;
                b.email = new Barcode.Email(Barcode.Email.TYPE_UNKNOWN, first(email.getTos()), email.getSubject(),
                        email.getBody());
                break;
            }
            case TEL: {
                TelParsedResult tel = (TelParsedResult) parsed;
                b.valueType = Barcode.TYPE_PHONE;
                b.phone = new Barcode.Phone(tel.getNumber(), Barcode.Phone.TYPE_UNKNOWN);
                break;
            }
            case SMS: {
                SMSParsedResult sms = (SMSParsedResult) parsed;
                b.valueType = Barcode.TYPE_SMS;
                b.sms = new Barcode.Sms(sms.getBody(), first(sms.getNumbers()));
                break;
            }
            case GEO: {
                GeoParsedResult geo = (GeoParsedResult) parsed;
                b.valueType = Barcode.TYPE_GEO;
                b.geoPoint = new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude());
                break;
            }
            case CALENDAR: {
                CalendarParsedResult event = (CalendarParsedResult) parsed;
                b.valueType = Barcode.TYPE_CALENDAR_EVENT;
                // The event status, the fifth argument, is always null rather than read from a
                // STATUS line.
                b.calendarEvent = new Barcode.CalendarEvent(event.getSummary(), event.getDescription(),
                        event.getLocation(), event.getOrganizer(), null,
                        dateTimeOf(event.getStartTimestamp(), event.isStartAllDay(), field(b.rawValue, "DTSTART")),
                        event.getEndTimestamp() < 0 ? null
                                : dateTimeOf(event.getEndTimestamp(), event.isEndAllDay(), field(b.rawValue, "DTEND")));
                break;
            }
            case ISBN:
                b.valueType = Barcode.TYPE_ISBN;
                break;
            case PRODUCT:
                b.valueType = Barcode.TYPE_PRODUCT;
                break;
            default:
                b.valueType = Barcode.TYPE_TEXT;
                break;
        }
    }

    private static int encryptionOf(String type) {
        if (type == null || type.isEmpty() || "nopass".equalsIgnoreCase(type)) {
            return Barcode.WiFi.TYPE_OPEN;
        }
        if ("WEP".equalsIgnoreCase(type)) {
            return Barcode.WiFi.TYPE_WEP;
        }
        // Any other encryption word, for example "WPA2", counts as TYPE_WPA.
        return Barcode.WiFi.TYPE_WPA;
    }

    private static Barcode.ContactInfo contactOf(AddressBookParsedResult card) {
        String name = first(card.getNames());
        // Only the first formatted name and the pronunciation are kept, and the other name parts
        // stay null. Phone types on the card are dropped, so every phone is TYPE_UNKNOWN.
        Barcode.PersonName personName = new Barcode.PersonName(name, card.getPronunciation(), null, null, null, null,
                null);
        List<Barcode.Phone> phones = new ArrayList<>();
        if (card.getPhoneNumbers() != null) {
            for (String number : card.getPhoneNumbers()) {
                phones.add(new Barcode.Phone(number, Barcode.Phone.TYPE_UNKNOWN));
            }
        }
        List<Barcode.Email> emails = new ArrayList<>();
        if (card.getEmails() != null) {
            for (String address : card.getEmails()) {
                emails.add(new Barcode.Email(Barcode.Email.TYPE_UNKNOWN, address, null, null));
            }
        }
        List<String> urls = new ArrayList<>();
        if (card.getURLs() != null) {
            Collections.addAll(urls, card.getURLs());
        }
        List<Barcode.Address> addresses = new ArrayList<>();
        if (card.getAddresses() != null) {
            for (String address : card.getAddresses()) {
                addresses.add(new Barcode.Address(Barcode.Address.TYPE_UNKNOWN, new String[] {address}));
            }
        }
        return new Barcode.ContactInfo(personName, card.getOrg(), card.getTitle(), phones, emails, urls, addresses);
    }

    /** A date and time as ML Kit gives it: month 1-12, and -1 for the time of a date-only value. */
    private static Barcode.CalendarDateTime dateTimeOf(long timestamp, boolean allDay, String raw) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // The fields come from ZXing's millisecond timestamp in the device's default time zone,
        // and isUtc is always false. So a DTSTART ending in Z comes back shifted to local time
        // with no UTC flag.
        return new Barcode.CalendarDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), allDay ? -1 : calendar.get(Calendar.HOUR_OF_DAY),
                allDay ? -1 : calendar.get(Calendar.MINUTE), allDay ? -1 : calendar.get(Calendar.SECOND), false, raw);
    }

    private static String field(String raw, String name) {
        Matcher m = Pattern.compile("(?m)^" + name + "[^:\\r\\n]*:([^\\r\\n]*)").matcher(raw);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String first(String[] values) {
        return values != null && values.length > 0 ? values[0] : null;
    }
}
