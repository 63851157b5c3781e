package scanner;

import android.net.Uri;

import app.libversion.ObjectDelegate;

import com.google.android.gms.tasks.OnFailureListener;

import request.ScanRequest;

/**
 * The gallery scan's failure listener (kind 10): a picture the scanner could not read is treated
 * as one without a code, so the sheet that offers to send it to support shows, and the picked
 * picture is let go.
 */
public final class ResultCallback implements OnFailureListener {
    public final ScanRequest request;
    public final int kind;
    public final Uri uri;

    public ResultCallback(ScanRequest request, int kind, Uri uri) {
        this.request = request;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void onFailure(Exception e) {
        ObjectDelegate listener = (ObjectDelegate) request.listener;
        if (listener != null) {
            listener.loadImage(uri);
        }
        request.bitmap = null;
    }
}
