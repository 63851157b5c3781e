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

    public final ScanRequest state;
    public final Uri uri;

    public GalleryScanCallback(ScanRequest scanFragmentState, Uri imageUri) {
        this.state = scanFragmentState;
        this.uri = imageUri;
    }


    /**
     * A null or empty list means the gallery image gave no result. The fallback then reloads the
     * image from uri.
     */
    @Override
    public final Object invoke(Object p0) {
        List it = (List) p0;
        if (it != null && !it.isEmpty()) {
            // Task and callback may each be absent, and each is skipped independently.
            ScanCallback task = (ScanCallback) this.state.feedback;
            if (task != null) {
                task.onScan();
            }
            ObjectDelegate objectDelegate = (ObjectDelegate) this.state.listener;
            if (objectDelegate != null) {
                Object result = this.state.bitmap;
                // The payload must hold the Bitmap that was scanned. The payload is left unchanged
                // on this path.
                ScanFrame qrcResult = new ScanFrame((Bitmap) result, it);
                objectDelegate.getClass();
                Intrinsics.checkNotNullParameter(qrcResult, "result");
                Pair pair = new Pair("name", "gallery");
                Map params = MapsKt.mapOf(pair);
                // Every successful gallery scan is logged as scan_type with name "gallery" before
                // the fragment receives the result.
                Analytics.logEvent("scan_type", params);
                ScanFragment historyFragment = (ScanFragment) objectDelegate.delegate;
                historyFragment.showResult(qrcResult);
            }
        } else {
            ObjectDelegate objectDelegate2 = (ObjectDelegate) this.state.listener;
            if (objectDelegate2 != null) {
                objectDelegate2.loadImage(this.uri);
            }
            // The payload is cleared only after a failed scan.
            this.state.bitmap = null;
        }
        return Unit.INSTANCE;
    }
}
