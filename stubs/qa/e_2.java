// Stand-in for ML Kit's internal barcode detection engine (a native detector in ML Kit): decodes a picture with
// ZXing (standin.mlkit.ZxingBarcodeDecoder) into ML Kit Barcodes.
package qa;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import standin.mlkit.ZxingBarcodeDecoder;

public final class e_2 {
    public List<Barcode> detect(Bitmap bitmap) {
        return ZxingBarcodeDecoder.decode(bitmap);
    }
}
