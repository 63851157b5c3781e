package app.barcode;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * The content type of a code. The ordinal equals rawType, ML Kit's Barcode.TYPE_* value, which is
 * what qrc_log stores; QrcDBModel and ScanResultActivity switch on the ordinal. typeName names the
 * type in analytics events; titleRes, ICONRes and BLACK_ICONRes are its title and its colour and
 * black icons.
 */
public enum BarCodeType {
    UNKNOWN(0, "unknown", R.string.qr_unknown, R.drawable.create_icon_text, R.drawable.create_icon_black_text),
    CONTACT_INFO(1, "contact", R.string.Contact, R.drawable.create_icon_contact, R.drawable.create_icon_black_contact),
    EMAIL(2, "email", R.string.Email, R.drawable.create_icon_email, R.drawable.create_icon_black_email),
    ISBN(3, "isbn", R.string.qr_isbn, R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode),
    PHONE(4, "phone", R.string.Phone, R.drawable.create_icon_phone, R.drawable.create_icon_black_phone),
    PRODUCT(5, "product", R.string.qr_product, R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode),
    SMS(6, "sms", R.string.SMS, R.drawable.create_icon_sms, R.drawable.create_icon_black_sms),
    TEXT(7, "text", R.string.Text, R.drawable.create_icon_text, R.drawable.create_icon_black_text),
    URL(8, "url", R.string.URL, R.drawable.create_icon_url, R.drawable.create_icon_black_url),
    WIFI(9, "wifi", R.string.qr_wifi, R.drawable.create_icon_wifi, R.drawable.create_icon_black_wifi),
    GEO(10, "geo", R.string.qr_geo, R.drawable.create_icon_geo, R.drawable.create_icon_black_geo),
    CALENDAR_EVENT(11, "calendar", R.string.qr_calendar, R.drawable.create_icon_calendar, R.drawable.create_icon_black_calendar),
    DRIVER_LICENSE(12, "driver_license", R.string.qr_driver_license, R.drawable.create_icon_my_information,
            R.drawable.create_icon_black_my_information);

    public final int rawType;
    public final String typeName;
    public final int titleRes;
    public final int ICONRes;
    public final int BLACK_ICONRes;

    BarCodeType(int rawType, String typeName, int titleRes, int iconRes, int blackIconRes) {
        this.rawType = rawType;
        this.typeName = typeName;
        this.titleRes = titleRes;
        this.ICONRes = iconRes;
        this.BLACK_ICONRes = blackIconRes;
    }
}
