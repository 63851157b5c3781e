/*
 * Maps a stored code record to a drawable resource id, and reads localized strings through the
 * context held by AppContextHolder. getIconResource tests rules in a fixed order. First it checks
 * a set of barcode formats, built once at class load, for records with the create flag. Then it
 * checks social networks, each by create type or by a prefix of the raw value. If nothing matches,
 * it falls back to the record's own barcode type icon.
 */
package app.create.ui;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

import util.AppContextHolder;

/**
 * Picks the icon drawable for a stored code; colorful selects the colour variant over the black one.
 */
public abstract class CreateTypeIcons {
    // Format types that get the plain barcode icon when qrGet is 2
    public static final LinkedHashSet formatTypes;

    static {
        // The eleven format constants are boxed as Integer so that contains(Integer.valueOf(...))
        // in getIconResource finds them.
        Integer[] formats = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_ITF,
                Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
        // mapCapacity(11) sizes the set so all eleven entries fit without the set growing.
        LinkedHashSet set = new LinkedHashSet(MapsKt.mapCapacity(11));
        // The bound 11 has to match the array length; a format added to the array without raising
        // it is never put in the set.
        for (int i = 0; i < 11; i++) {
            set.add(formats[i]);
        }
        formatTypes = set;
    }

    /**
     * Resolves resId through the shared application context; the null check throws if getString
     * yields null instead of returning it.
     */
    public static String getLocalizedString(int resId) {
        String string = AppContextHolder.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static int getIconResource(QrcDBModel model, boolean colorful) {
        // Only used when no rule below matches; every network icon ignores colorful.
        int iconRes = colorful ? model.getBarCodeType().ICONRes : model.getBarCodeType().BLACK_ICONRes;
        // The format rule runs before any network rule. For example, a record with the create
        // flag, FORMAT_EAN_13 and create type 201 gets the barcode icon, not Facebook.
        if (model.getQrGet() == QrcDBModel.QR_GET_CREATE && formatTypes.contains(Integer.valueOf(model.getFormatType()))) {
            return colorful ? R.drawable.create_icon_barcode : R.drawable.create_icon_black_barcode;
        }
        int createType = model.getCreateType();
        // Create type 201 returns Facebook without reading the raw value.
        if (createType == 201) {
            return R.drawable.create_icon_sns_facebook;
        }
        String rawValue = model.getRawValue();
        if (rawValue == null || !rawValue.startsWith("fb://profile")) {
            if (rawValue == null || !rawValue.startsWith("https://www.facebook.com")) {
                if (model.getCreateType() == 202) {
                    return R.drawable.create_icon_sns_youtube;
                }
                if (rawValue == null || !rawValue.startsWith("https://www.youtube.com")) {
                    if (model.getCreateType() == 203) {
                        return R.drawable.create_icon_sns_whatsapp;
                    }
                    if (rawValue == null || !rawValue.startsWith("whatsapp://")) {
                        if (model.getCreateType() == 204) {
                            return R.drawable.create_icon_sns_ins;
                        }
                        if (rawValue == null || !rawValue.startsWith("instagram://")) {
                            if (model.getCreateType() == 207) {
                                return R.drawable.create_icon_sns_twitter;
                            }
                            if (rawValue == null || !rawValue.startsWith("twitter://")) {
                                if (model.getCreateType() == 209) {
                                    return R.drawable.create_icon_sns_threads;
                                }
                                if (rawValue == null || !rawValue.startsWith("https://www.threads.net")) {
                                    // PayPal, Viber and Spotify have no prefix test, so only
                                    // create types 205, 206 and 208 select them.
                                    if (model.getCreateType() == 205) {
                                        return R.drawable.create_icon_sns_paypal;
                                    }
                                    if (model.getCreateType() == 206) {
                                        return R.drawable.create_icon_sns_viber;
                                    }
                                    if (model.getCreateType() == 208) {
                                        return R.drawable.create_icon_sns_spotify;
                                    }
                                    return iconRes;
                                }
                                return R.drawable.create_icon_sns_threads;
                            }
                            return R.drawable.create_icon_sns_twitter;
                        }
                        return R.drawable.create_icon_sns_ins;
                    }
                    return R.drawable.create_icon_sns_whatsapp;
                }
                return R.drawable.create_icon_sns_youtube;
            }
        }
        return R.drawable.create_icon_sns_facebook;
    }
}
