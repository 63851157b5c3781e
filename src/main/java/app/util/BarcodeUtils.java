package app.util;

import android.graphics.Bitmap;

import app.create.ui.ActionType;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/**
 * Draws codes with ZXing: the format for a create type and the 360x360 black-on-white image of a
 * content.
 */
public final class BarcodeUtils {
    private static final int SIZE = 360;

    private BarcodeUtils() {
    }

    /** The barcode types make their own format; every other type makes a QR code. */
    public static BarcodeFormat toBarcodeFormat(ActionType type) {
        switch (type) {
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case UPC_E:
                return BarcodeFormat.UPC_E;
            case UPC_A:
                return BarcodeFormat.UPC_A;
            case CODE_39:
                return BarcodeFormat.CODE_39;
            case CODE_93:
                return BarcodeFormat.CODE_93;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case ITF:
                return BarcodeFormat.ITF;
            case PDF_417:
                return BarcodeFormat.PDF_417;
            case CODABAR:
                return BarcodeFormat.CODABAR;
            case DATA_MATRIX:
                return BarcodeFormat.DATA_MATRIX;
            case AZTEC:
                return BarcodeFormat.AZTEC;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    /**
     * The image of data.encode() in format. Throws (IllegalArgumentException, or WriterException
     * wrapped in one) when the format cannot hold the content, such as letters in an EAN-13.
     * Empty content (the empty text that a type without data class reads as) has no image: null.
     */
    public static Bitmap createBitmap(BarcodeFormat format, QRCodeData data) {
        if (data.encode().isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (format == BarcodeFormat.UPC_E) {
            // ZXing's default margin (9 modules in all) leaves less quiet zone after the 6-module end guard than
            // readers ask for: the image would not scan. 9 modules each side, as the standard has it.
            hints.put(EncodeHintType.MARGIN, 18);
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(data.encode(), format, SIZE, SIZE, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
