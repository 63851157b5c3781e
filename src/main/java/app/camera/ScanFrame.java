package app.camera;

import android.graphics.Bitmap;

public final class ScanFrame {
    public final Bitmap bitmap;
    public final Object tag;

    public ScanFrame(Bitmap bitmap, Object tag) {
        this.bitmap = bitmap;
        this.tag = tag;
    }
}
