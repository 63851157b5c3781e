package app.history;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.util.pe;

import app.camera.ScanFrame;

/**
 * Crops the frame bitmap to the detected rect plus padding. Returns null when there is no bitmap,
 * no rect, or the crop fails.
 */
public final class CropBitmapJob extends zb.g_2 implements gc.p_2 {
    public final ScanFrame bitmapHolder;
    public final oa.f_2 rectHolder;

    public CropBitmapJob(ScanFrame scanFrame, oa.f_2 result, xb.d_2 continuation) {
        super(2, continuation);
        bitmapHolder = scanFrame;
        rectHolder = result;
    }

    @Override
    public final xb.d_2 b(Object scope, xb.d_2 continuation) {
        return new CropBitmapJob(bitmapHolder, rectHolder, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((CropBitmapJob) b((pc.v_2) scope, (xb.d_2) continuation)).k(ub.i.a);
    }

    @Override
    public final Object k(Object result) {
        yb.a_2 coroutineState = yb.a_2.COROUTINE_SUSPENDED;
        pe.b(result);
        ScanFrame scanFrame = bitmapHolder;
        Bitmap bitmap = scanFrame.bitmap;
        if (bitmap == null) {
            return null;
        }
        // The rect is padded in place, so the holder's rect changes too, and the failure log below
        // shows the padded values.
        Rect rect = rectHolder.b;
        if (rect != null) {
            // Grow the crop area by 30px on each side, clamped to the bitmap bounds.
            int left = rect.left;
            // Padding is applied only when a full 30px fits; otherwise only out-of-range edges are
            // clamped. With width 640: right 600 becomes 630, 620 stays 620, 700 becomes 640; left
            // 10 stays 10.
            if (left > 30) {
                rect.left = left - 30;
            } else if (left <= 0) {
                rect.left = 0;
            }
            int top = rect.top;
            if (top > 30) {
                rect.top = top - 30;
            } else if (top <= 0) {
                rect.top = 0;
            }
            int right = rect.right;
            if (right < bitmap.getWidth() - 30) {
                rect.right += 30;
            } else if (rect.right >= scanFrame.bitmap.getWidth()) {
                rect.right = scanFrame.bitmap.getWidth();
            }
            if (rect.bottom < scanFrame.bitmap.getHeight() - 30) {
                rect.bottom += 30;
            } else if (rect.bottom >= scanFrame.bitmap.getHeight()) {
                rect.bottom = scanFrame.bitmap.getHeight();
            }
            int width = rect.width();
            int height = rect.height();
            // createBitmap throws IllegalArgumentException when the area leaves the bitmap or has
            // zero width or height. The sizes are reported and null is returned instead.
            try {
                return Bitmap.createBitmap(scanFrame.bitmap, rect.left, rect.top, width, height);
            } catch (IllegalArgumentException e) {
                Bitmap source = scanFrame.bitmap;
                StringBuilder sb = new StringBuilder("Bitmap{h:");
                sb.append(source.getHeight());
                sb.append(",w:");
                sb.append(source.getWidth());
                sb.append("},Rect{");
                Rect cropRect = rectHolder.b;
                hc.h_2.b(cropRect);
                sb.append(cropRect.left);
                sb.append(',');
                hc.h_2.b(cropRect);
                sb.append(cropRect.top);
                sb.append(',');
                hc.h_2.b(cropRect);
                sb.append(cropRect.right);
                sb.append(',');
                hc.h_2.b(cropRect);
                String message = a6.l_2.k(sb, cropRect.bottom, ",}");
                l8.b_2.a().b(new IllegalArgumentException(message));
                return null;
            }
        }
        return null;
    }
}
