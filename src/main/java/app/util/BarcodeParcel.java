/*
 * Holds one decoded barcode as immutable fields (format, display and raw text, raw bytes, corner
 * points, value type and typed detail parcels) and writes them into a Parcel in the SafeParcel
 * layout. writeToParcel opens an object header, writes every field under a fixed id from 1 to 15,
 * then closes the header. SafeParcel readers find fields by these ids, so renumbering a field or
 * changing its type changes what readers get.
 */
package app.util;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BarcodeParcel extends AbstractSafeParcelable {
    /**
     * Android requires a static CREATOR on a Parcelable; this one is a ParcelCreator built with
     * 15.
     */
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new ParcelCreator(15);
    public final int format;
    public final String displayValue;
    public final String rawValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final CalendarEventParcel calendarEvent;
    public final ContactInfoParcel contactInfo;
    public final DriverLicenseParcel driverLicense;
    public final EmailParcel email;
    public final GeoPointParcel geoPoint;
    public final PhoneParcel phone;
    public final SmsParcel sms;
    public final UrlBookmarkParcel url;
    public final WifiParcel wifi;

    /**
     * Stores every argument as given with no checks: rawBytes and cornerPoints keep the caller's
     * array references, and any detail parcel may be null.
     */
    public BarcodeParcel(int format, String displayValue, String rawValue, byte[] rawBytes, Point[] cornerPoints, int valueType, CalendarEventParcel calendarEvent, ContactInfoParcel contactInfo, DriverLicenseParcel driverLicense, EmailParcel email, GeoPointParcel geoPoint, PhoneParcel phone, SmsParcel sms, UrlBookmarkParcel url, WifiParcel wifi) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
        this.email = email;
        this.geoPoint = geoPoint;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader must receive this same position so it can fill in the byte length of
        // everything written between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // An int field is a header with its id and length 4, followed by the raw int, both written
        // by one writeInt.
        SafeParcelWriter.writeInt(parcel, 1, this.format);
        // With false as the last argument, a null string, array or parcelable is skipped entirely,
        // with neither header nor null marker, so a reader sees that id as absent.
        SafeParcelWriter.writeString(parcel, 2, this.displayValue, false);
        SafeParcelWriter.writeString(parcel, 3, this.rawValue, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.rawBytes, false);
        SafeParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, flags, false);
        SafeParcelWriter.writeInt(parcel, 6, this.valueType);
        // Details 7 to 15 are written in id order, and each null one is left out under the same
        // rule.
        SafeParcelWriter.writeParcelable(parcel, 7, this.calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.driverLicense, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.email, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.phone, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 13, this.sms, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 14, this.url, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 15, this.wifi, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
