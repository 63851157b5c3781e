package app.create.ui;

import com.google.android.gms.internal.ads.kb1;

import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

import util.AppContextHolder;

/**
 * Picks the icon drawable for a stored code; z selects the colour variant over the black one.
 */
public abstract class CreateTypeIcons {
    // Format types that get the plain barcode icon when qrGet is 2
    public static final LinkedHashSet formatTypes;

    static {
        Integer[] numArr = {1, 2, 8, 16, 32, 64, 128, 512, 1024, 2048, 4096};
        // Sized for the 11 values below so the set does not grow while filling; the loop bound
        // must match the array length.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(11));
        for (int i2 = 0; i2 < 11; i2++) {
            linkedHashSet.add(numArr[i2]);
        }
        formatTypes = linkedHashSet;
    }

    /**
     * Resolves a string resource through the context held by AppContextHolder, so that context
     * must be set before any call.
     */
    public static String getLocalizedString(int i2) {
        kb1 adObject = MainApp.scanState;
        String string = AppContextHolder.getContext().getString(i2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static int getIconResource(QrcDBModel qrcDBModel, boolean z) {
        // Only used when no rule below matches; every network icon ignores z.
        int iConRes = z ? qrcDBModel.getBarCodeType().ICONRes : qrcDBModel.getBarCodeType().BLACK_ICONRes;
        // A qrGet of 2 with a format type in the set always gets the barcode icon, whatever its
        // create type.
        if (qrcDBModel.getQrGet() == 2 && formatTypes.contains(Integer.valueOf(qrcDBModel.getFormatType()))) {
            return z ? R.drawable.create_icon_barcode : R.drawable.create_icon_black_barcode;
        }
        int createType = qrcDBModel.getCreateType();
        ActionType clipBoard = ActionType.ClipBoard;
        if (createType == 201) {
            return R.drawable.create_icon_sns_facebook;
        }
        String rawValue = qrcDBModel.getRawValue();
        // A null raw value never matches a prefix and falls through to the next network.
        if (rawValue == null || !rawValue.startsWith("fb://profile")) {
            String rawValue2 = qrcDBModel.getRawValue();
            if (rawValue2 == null || !rawValue2.startsWith("https://www.facebook.com")) {
                if (qrcDBModel.getCreateType() == 202) {
                    return R.drawable.create_icon_sns_youtube;
                }
                String rawValue3 = qrcDBModel.getRawValue();
                if (rawValue3 == null || !rawValue3.startsWith("https://www.youtube.com")) {
                    if (qrcDBModel.getCreateType() == 203) {
                        return R.drawable.create_icon_sns_whatsapp;
                    }
                    String rawValue4 = qrcDBModel.getRawValue();
                    if (rawValue4 == null || !rawValue4.startsWith("whatsapp://")) {
                        if (qrcDBModel.getCreateType() == 204) {
                            return R.drawable.create_icon_sns_ins;
                        }
                        String rawValue5 = qrcDBModel.getRawValue();
                        if (rawValue5 == null || !rawValue5.startsWith("instagram://")) {
                            if (qrcDBModel.getCreateType() == 207) {
                                return R.drawable.create_icon_sns_twitter;
                            }
                            String rawValue6 = qrcDBModel.getRawValue();
                            if (rawValue6 == null || !rawValue6.startsWith("twitter://")) {
                                if (qrcDBModel.getCreateType() == 209) {
                                    return R.drawable.create_icon_sns_threads;
                                }
                                String rawValue7 = qrcDBModel.getRawValue();
                                if (rawValue7 == null || !rawValue7.startsWith("https://www.threads.net")) {
                                    // These three networks are matched by create type only, with
                                    // no raw value prefix.
                                    if (qrcDBModel.getCreateType() == 205) {
                                        return R.drawable.create_icon_sns_paypal;
                                    }
                                    if (qrcDBModel.getCreateType() == 206) {
                                        return R.drawable.create_icon_sns_viber;
                                    }
                                    if (qrcDBModel.getCreateType() == 208) {
                                        return R.drawable.create_icon_sns_spotify;
                                    }
                                    return iConRes;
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
