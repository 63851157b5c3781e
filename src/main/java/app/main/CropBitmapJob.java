/*
 * Coroutine body that cuts the barcode's area, padded by up to 30 pixels, out of a scanned frame's
 * bitmap. It returns the cropped Bitmap, or null when the frame has no bitmap, the barcode has no
 * bounding box, or Bitmap.createBitmap rejects the rectangle. invoke hands that result straight
 * back to its caller.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.camera.ScanFrame;

public final class CropBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Frame whose bitmap is cropped; a null bitmap makes the job return null.
     */
    public final ScanFrame frame;
    public final Barcode barcode;

    public CropBitmapJob(ScanFrame scanFrame, Barcode result, Continuation<Object> continuation) {
        super(2, continuation);
        frame = scanFrame;
        barcode = result;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CropBitmapJob(frame, barcode, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever invokeSuspend returns: the cropped Bitmap or null.
        return ((CropBitmapJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result is a failure.
        ResultKt.throwOnFailure(result);
        ScanFrame scanFrame = frame;
        Bitmap bitmap = scanFrame.bitmap;
        if (bitmap == null) {
            return null;
        }
        // The rect is padded in place, so the barcode's rect changes too, and the failure log below
        // shows the padded values.
        Rect rect = barcode.getBoundingBox();
        if (rect != null) {
            // Grow the crop area by 30px on each side, clamped to the bitmap bounds.
            int left = rect.left;
            // Worked values: left 50 becomes 20 and left -5 becomes 0, but a left of 1 to 30 stays
            // unchanged; the top edge follows the same rule.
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
            // With a bitmap 640 wide: right 600 becomes 630, right 700 becomes 640, and a right of
            // 610 to 639 stays unchanged. The bottom edge uses the height the same way. After this
            // step right never exceeds the width.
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
            // Width and height come from the padded rect. A box lying past the bitmap can give a
            // width of zero or less: left 700 becomes 670 while right 710 clamps to 640, giving
            // -30.
            int width = rect.width();
            int height = rect.height();
            try {
                // createBitmap throws IllegalArgumentException when the width or height is not
                // positive or the area reaches past the source; that case ends in the catch below.
                return Bitmap.createBitmap(scanFrame.bitmap, rect.left, rect.top, width, height);
            } catch (IllegalArgumentException e) {
                Bitmap source = scanFrame.bitmap;
                // The message records the bitmap's height and width and the rect's four edges. The
                // new exception is passed to l8.b_2.a().b rather than thrown, and the job returns
                // null.
                StringBuilder sb = new StringBuilder("Bitmap{h:");
                sb.append(source.getHeight());
                sb.append(",w:");
                sb.append(source.getWidth());
                sb.append("},Rect{");
                Rect cropRect = barcode.getBoundingBox();
                Intrinsics.checkNotNull(cropRect);
                sb.append(cropRect.left);
                sb.append(',');
                Intrinsics.checkNotNull(cropRect);
                sb.append(cropRect.top);
                sb.append(',');
                Intrinsics.checkNotNull(cropRect);
                sb.append(cropRect.right);
                sb.append(',');
                Intrinsics.checkNotNull(cropRect);
                String message = a6.l_2.k(sb, cropRect.bottom, ",}");
                l8.b_2.a().b(new IllegalArgumentException(message));
                return null;
            }
        }
        return null;
    }
}
