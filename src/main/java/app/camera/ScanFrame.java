/*
 * Pairs a captured bitmap with its barcode result object; both are fixed at construction.
 */
package app.camera;

import android.graphics.Bitmap;

public final class ScanFrame {
    public final Bitmap bitmap;
    public final Object barcodes;

    public ScanFrame(Bitmap bitmap, Object barcodes) {
        this.bitmap = bitmap;
        this.barcodes = barcodes;
    }
}
