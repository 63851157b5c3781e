package app.scanresult;

import android.graphics.Bitmap;
import android.net.Uri;

import app.camera.ScanFrame;

import app.history.ScanFragment;

import app.libversion.ObjectDelegate;

import request.ScanRequest;

import task.ScanTask;

import app.util.Analytics;

import java.util.List;
import java.util.Map;

import vb.s_2;

public final class GalleryScanCallback implements gc.l_2 {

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
    public final Object g(Object p0) {
        List it = (List) p0;
        if (it != null && !it.isEmpty()) {
            // Task and callback may each be absent, and each is skipped independently.
            ScanTask task = (ScanTask) this.state.task;
            if (task != null) {
                task.complete();
            }
            ObjectDelegate objectDelegate = (ObjectDelegate) this.state.callback;
            if (objectDelegate != null) {
                Object result = this.state.payload;
                // The payload must hold the Bitmap that was scanned. The payload is left unchanged
                // on this path.
                ScanFrame qrcResult = new ScanFrame((Bitmap) result, it);
                objectDelegate.getClass();
                hc.h_2.e(qrcResult, "result");
                ub.c_2 pair = new ub.c_2("name", "gallery");
                Map params = s_2.a(pair);
                // Every successful gallery scan is logged as scan_type with name "gallery" before
                // the fragment receives the result.
                Analytics.logEvent("scan_type", params);
                ScanFragment historyFragment = (ScanFragment) objectDelegate.delegate;
                historyFragment.onScanResult(qrcResult);
            }
        } else {
            ObjectDelegate objectDelegate2 = (ObjectDelegate) this.state.callback;
            if (objectDelegate2 != null) {
                objectDelegate2.loadImage(this.uri);
            }
            // The payload is cleared only after a failed scan.
            this.state.payload = null;
        }
        return ub.i.a;
    }
}
