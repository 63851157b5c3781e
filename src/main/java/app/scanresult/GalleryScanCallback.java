/*
 * Receives the barcode list decoded from a gallery image and sends it on through the ScanRequest's
 * hooks. A non-empty list notifies the feedback hook, logs a gallery scan event, and gives the
 * request's stored bitmap and the barcodes to the listener's ScanFragment as a ScanFrame. A null
 * or empty list instead hands the image uri back to the listener and clears the request's bitmap.
 */
package app.scanresult;

import android.graphics.Bitmap;
import android.net.Uri;

import app.camera.ScanFrame;

import app.main.ScanFragment;

import app.libversion.ObjectDelegate;

import request.ScanRequest;

import scan.ScanCallback;

import app.util.Analytics;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryScanCallback implements Function1<Object, Object> {

    public final ScanRequest controller;
    public final Uri uri;

    public GalleryScanCallback(ScanRequest controller, Uri imageUri) {
        this.controller = controller;
        this.uri = imageUri;
    }


    @Override
    public final Object invoke(Object p0) {
        List barcodes = (List) p0;
        // A null list and an empty list are both treated as no result.
        if (barcodes != null && !barcodes.isEmpty()) {
            // The feedback and the listener may each be absent, and each is skipped independently.
            ScanCallback feedback = (ScanCallback) this.controller.feedback;
            if (feedback != null) {
                feedback.onScan();
            }
            ObjectDelegate listener = (ObjectDelegate) this.controller.listener;
            if (listener != null) {
                Object bitmap = this.controller.bitmap;
                // The bitmap field must hold the Bitmap that was scanned. It is left unchanged on
                // this path.
                ScanFrame frame = new ScanFrame((Bitmap) bitmap, barcodes);
                listener.getClass();
                Intrinsics.checkNotNullParameter(frame, "result");
                Pair pair = new Pair("name", "gallery");
                Map params = MapsKt.mapOf(pair);
                Analytics.logEvent("scan_type", params);
                // The listener's delegate must be a ScanFragment, otherwise this cast throws
                // ClassCastException.
                ScanFragment fragment = (ScanFragment) listener.delegate;
                fragment.showResult(frame);
            }
        } else {
            ObjectDelegate listener = (ObjectDelegate) this.controller.listener;
            if (listener != null) {
                // The uri given at construction goes back to the listener through loadImage.
                listener.loadImage(this.uri);
            }
            // The bitmap is cleared only after a failed scan.
            this.controller.bitmap = null;
        }
        return Unit.INSTANCE;
    }
}
