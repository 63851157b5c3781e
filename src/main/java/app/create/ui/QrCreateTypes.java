/*
 * Builds the fixed catalogue of create options once, when the class is first used. Each option
 * goes into one of three display lists and into a lookup by integer code. The list and the map
 * hold the same instance, so an item found by code is the very object shown in its list.
 * CreatePagerAdapter hands the lists directly to QrOptionAdapter, which shows them in the order
 * they are added here. Items have mutable payload and formatFlags, so a change made through either
 * route is seen everywhere the item is shared.
 */
package app.create.ui;

import app.barcode.BarCodeType;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.HashMap;

import scannerapp.barcodescanner.qrscanner.R;

public abstract class QrCreateTypes {

    /**
     * Code to item. Codes are 1 to 11 for general types, 201 to 204 plus 207 and 209 for social
     * types, and 501 to 512 for barcodes. Codes 205, 206 and 208 have no entry, so get returns
     * null for them.
     */
    public static final HashMap<Integer, QrCreateItem> typeByCode = new HashMap<>();
    /**
     * The eleven general QR options, codes 1 to 11, shown on pager page 0.
     */
    public static final ArrayList<QrCreateItem> createTypes = new ArrayList<>();
    /**
     * The six social-link options shown on pager page 1; each encodes a URL.
     */
    public static final ArrayList<QrCreateItem> snsTypes = new ArrayList<>();
    /**
     * The twelve barcode options shown on pager page 2; each differs from the others only by
     * formatFlags, title and action.
     */
    public static final ArrayList<QrCreateItem> barcodeTypes = new ArrayList<>();

    static {
        BarCodeType textType;
        // textType is assigned inside the argument and reused: clipboard, plain text and every
        // barcode item share BarCodeType.TEXT as their data type.
        QrCreateItem clipBoardItem = new QrCreateItem(ActionType.ClipBoard, textType = BarCodeType.TEXT,
                R.string.qr_clip_board, R.drawable.create_icon_clipboard, R.drawable.create_icon_black_clipboard);
        createTypes.add(clipBoardItem);
        typeByCode.put(1, clipBoardItem);
        BarCodeType urlType;
        QrCreateItem urlItem = new QrCreateItem(ActionType.URL, urlType = BarCodeType.URL, R.string.URL,
                R.drawable.create_icon_url, R.drawable.create_icon_black_url);
        createTypes.add(urlItem);
        typeByCode.put(2, urlItem);
        QrCreateItem wifiItem = new QrCreateItem(ActionType.WIFI, BarCodeType.WIFI, R.string.qr_wifi,
                R.drawable.create_icon_wifi, R.drawable.create_icon_black_wifi);
        createTypes.add(wifiItem);
        typeByCode.put(3, wifiItem);
        // Plain text shares the clipboard item's data type; only the action and title distinguish
        // the two.
        QrCreateItem textItem = new QrCreateItem(ActionType.TEXT, textType, R.string.Text, R.drawable.create_icon_text,
                R.drawable.create_icon_black_text);
        createTypes.add(textItem);
        typeByCode.put(4, textItem);
        BarCodeType contactType;
        QrCreateItem contactItem = new QrCreateItem(ActionType.CONTACT, contactType = BarCodeType.CONTACT_INFO,
                R.string.Contact, R.drawable.create_icon_contact, R.drawable.create_icon_black_contact);
        createTypes.add(contactItem);
        typeByCode.put(5, contactItem);
        QrCreateItem emailItem = new QrCreateItem(ActionType.EMAIL, BarCodeType.EMAIL, R.string.Email,
                R.drawable.create_icon_email, R.drawable.create_icon_black_email);
        createTypes.add(emailItem);
        typeByCode.put(6, emailItem);
        QrCreateItem smsItem = new QrCreateItem(ActionType.SMS, BarCodeType.SMS, R.string.SMS,
                R.drawable.create_icon_sms, R.drawable.create_icon_black_sms);
        createTypes.add(smsItem);
        typeByCode.put(7, smsItem);
        QrCreateItem geoItem = new QrCreateItem(ActionType.GEO, BarCodeType.GEO, R.string.qr_geo,
                R.drawable.create_icon_geo, R.drawable.create_icon_black_geo);
        createTypes.add(geoItem);
        typeByCode.put(8, geoItem);
        QrCreateItem phoneItem = new QrCreateItem(ActionType.PHONE, BarCodeType.PHONE, R.string.Phone,
                R.drawable.create_icon_phone, R.drawable.create_icon_black_phone);
        createTypes.add(phoneItem);
        typeByCode.put(9, phoneItem);
        QrCreateItem calendarItem = new QrCreateItem(ActionType.CALENDAR, BarCodeType.CALENDAR_EVENT,
                R.string.qr_calendar, R.drawable.create_icon_calendar, R.drawable.create_icon_black_calendar);
        createTypes.add(calendarItem);
        typeByCode.put(10, calendarItem);
        // My information reuses the contact data type, so it produces the same kind of payload as
        // Contact with a different title and action.
        QrCreateItem myInfoItem = new QrCreateItem(ActionType.MY_INFORMATION, contactType, R.string.qr_my_info,
                R.drawable.create_icon_my_information, R.drawable.create_icon_black_my_information);
        createTypes.add(myInfoItem);
        typeByCode.put(11, myInfoItem);
        // Social items reuse the URL data type and pass one drawable for both icon slots, so their
        // black icon matches the coloured one.
        QrCreateItem facebookItem = new QrCreateItem(ActionType.FacebookID, urlType, R.string.Facebook,
                R.drawable.create_icon_sns_facebook, R.drawable.create_icon_sns_facebook);
        snsTypes.add(facebookItem);
        typeByCode.put(201, facebookItem);
        QrCreateItem youtubeItem = new QrCreateItem(ActionType.YOUTUBE, urlType, R.string.YouTube,
                R.drawable.create_icon_sns_youtube, R.drawable.create_icon_sns_youtube);
        snsTypes.add(youtubeItem);
        typeByCode.put(202, youtubeItem);
        QrCreateItem whatsappItem = new QrCreateItem(ActionType.WHATSAPP, urlType, R.string.WhatsApp,
                R.drawable.create_icon_sns_whatsapp, R.drawable.create_icon_sns_whatsapp);
        snsTypes.add(whatsappItem);
        typeByCode.put(203, whatsappItem);
        QrCreateItem instagramItem = new QrCreateItem(ActionType.Instagram, urlType, R.string.Instagram,
                R.drawable.create_icon_sns_ins, R.drawable.create_icon_sns_ins);
        snsTypes.add(instagramItem);
        typeByCode.put(204, instagramItem);
        QrCreateItem twitterItem = new QrCreateItem(ActionType.Twitter, urlType, R.string.Twitter,
                R.drawable.create_icon_sns_twitter, R.drawable.create_icon_sns_twitter);
        snsTypes.add(twitterItem);
        // The code jumps from 204 to 207 and then to 209, so social codes are not consecutive.
        typeByCode.put(207, twitterItem);
        QrCreateItem threadsItem = new QrCreateItem(ActionType.Threads, urlType, R.string.Threads,
                R.drawable.create_icon_sns_threads, R.drawable.create_icon_sns_threads);
        snsTypes.add(threadsItem);
        typeByCode.put(209, threadsItem);
        // Barcode items use the text data type and the generic barcode icons; the formatFlags set
        // next is what makes each one produce a different symbology.
        QrCreateItem ean8Item = new QrCreateItem(ActionType.EAN_8, textType, R.string.EAN_8,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        // Replaces the constructor's QR default. Without this line the item would still generate a
        // QR code.
        ean8Item.formatFlags = Barcode.FORMAT_EAN_8;
        barcodeTypes.add(ean8Item);
        typeByCode.put(501, ean8Item);
        QrCreateItem ean13Item = new QrCreateItem(ActionType.EAN_13, textType, R.string.EAN_13,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        ean13Item.formatFlags = Barcode.FORMAT_EAN_13;
        barcodeTypes.add(ean13Item);
        typeByCode.put(502, ean13Item);
        QrCreateItem upcEItem = new QrCreateItem(ActionType.UPC_E, textType, R.string.UPC_E,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        upcEItem.formatFlags = Barcode.FORMAT_UPC_E;
        barcodeTypes.add(upcEItem);
        typeByCode.put(503, upcEItem);
        QrCreateItem upcAItem = new QrCreateItem(ActionType.UPC_A, textType, R.string.UPC_A,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        upcAItem.formatFlags = Barcode.FORMAT_UPC_A;
        barcodeTypes.add(upcAItem);
        typeByCode.put(504, upcAItem);
        QrCreateItem code39Item = new QrCreateItem(ActionType.CODE_39, textType, R.string.CODE_39,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        code39Item.formatFlags = Barcode.FORMAT_CODE_39;
        barcodeTypes.add(code39Item);
        typeByCode.put(505, code39Item);
        QrCreateItem code93Item = new QrCreateItem(ActionType.CODE_93, textType, R.string.CODE_93,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        code93Item.formatFlags = Barcode.FORMAT_CODE_93;
        barcodeTypes.add(code93Item);
        typeByCode.put(506, code93Item);
        QrCreateItem code128Item = new QrCreateItem(ActionType.CODE_128, textType, R.string.CODE_128,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        code128Item.formatFlags = Barcode.FORMAT_CODE_128;
        barcodeTypes.add(code128Item);
        typeByCode.put(507, code128Item);
        QrCreateItem itfItem = new QrCreateItem(ActionType.ITF, textType, R.string.ITF,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        itfItem.formatFlags = Barcode.FORMAT_ITF;
        barcodeTypes.add(itfItem);
        typeByCode.put(508, itfItem);
        QrCreateItem pdf417Item = new QrCreateItem(ActionType.PDF_417, textType, R.string.PDF_417,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        pdf417Item.formatFlags = Barcode.FORMAT_PDF417;
        barcodeTypes.add(pdf417Item);
        typeByCode.put(509, pdf417Item);
        QrCreateItem codabarItem = new QrCreateItem(ActionType.CODABAR, textType, R.string.CODABAR,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        codabarItem.formatFlags = Barcode.FORMAT_CODABAR;
        barcodeTypes.add(codabarItem);
        typeByCode.put(510, codabarItem);
        QrCreateItem dataMatrixItem = new QrCreateItem(ActionType.DATA_MATRIX, textType, R.string.DATA_MATRIX,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        dataMatrixItem.formatFlags = Barcode.FORMAT_DATA_MATRIX;
        barcodeTypes.add(dataMatrixItem);
        typeByCode.put(511, dataMatrixItem);
        QrCreateItem aztecItem = new QrCreateItem(ActionType.AZTEC, textType, R.string.AZTEC,
                R.drawable.create_icon_barcode, R.drawable.create_icon_black_barcode);
        aztecItem.formatFlags = Barcode.FORMAT_AZTEC;
        barcodeTypes.add(aztecItem);
        typeByCode.put(512, aztecItem);
    }
}
