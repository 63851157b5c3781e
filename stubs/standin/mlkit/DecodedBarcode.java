// Stand-in for what ML Kit's native barcode detector hands to a Barcode: ML Kit's public BarcodeSource interface,
// filled by ZxingBarcodeDecoder from a ZXing result. Unset parts stay null (value type defaults to TYPE_TEXT).
package standin.mlkit;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

final class DecodedBarcode implements BarcodeSource {
    int format = Barcode.FORMAT_UNKNOWN;
    int valueType = Barcode.TYPE_TEXT;
    Rect boundingBox;
    Point[] cornerPoints;
    String rawValue;
    String displayValue;
    byte[] rawBytes;
    Barcode.CalendarEvent calendarEvent;
    Barcode.ContactInfo contactInfo;
    Barcode.Email email;
    Barcode.GeoPoint geoPoint;
    Barcode.Phone phone;
    Barcode.Sms sms;
    Barcode.UrlBookmark url;
    Barcode.WiFi wifi;

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public int getValueType() {
        return valueType;
    }

    @Override
    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public Barcode.CalendarEvent getCalendarEvent() {
        return calendarEvent;
    }

    @Override
    public Barcode.ContactInfo getContactInfo() {
        return contactInfo;
    }

    @Override
    public Barcode.DriverLicense getDriverLicense() {
        // Always null here, so PDF417 licence data never yields a DriverLicense, whereas ML Kit
        // fills one when the value type is TYPE_DRIVER_LICENSE.
        return null;
    }

    @Override
    public Barcode.Email getEmail() {
        return email;
    }

    @Override
    public Barcode.GeoPoint getGeoPoint() {
        return geoPoint;
    }

    @Override
    public Barcode.Phone getPhone() {
        return phone;
    }

    @Override
    public Barcode.Sms getSms() {
        return sms;
    }

    @Override
    public Barcode.UrlBookmark getUrl() {
        return url;
    }

    @Override
    public Barcode.WiFi getWifi() {
        return wifi;
    }

    @Override
    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public String getRawValue() {
        return rawValue;
    }

    @Override
    public byte[] getRawBytes() {
        return rawBytes;
    }

    @Override
    public Point[] getCornerPoints() {
        return cornerPoints;
    }
}
