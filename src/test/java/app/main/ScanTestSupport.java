package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

/** What the scan tests share: pictures of codes, and waiting for the camera's threads. */
final class ScanTestSupport {

    private ScanTestSupport() {
    }

    /** A code drawn black on white with a 40 px margin. */
    static Bitmap code(String text, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix m = new MultiFormatWriter().encode(text, format, width, height);
        int w = m.getWidth() + 80;
        int h = m.getHeight() + 80;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xffffffff);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) {
                    px[(y + 40) * w + x + 40] = 0xff000000;
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the given one starts within the time, or null. */
    static Intent startedWithin(Activity activity, long ms) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        idleUntil(() -> shadow.peekNextStartedActivity() != null, ms);
        return shadow.getNextStartedActivity();
    }

    static boolean bound(ScanCameraView view) throws InterruptedException {
        return idleUntil(() -> view.cameraController.boundCamera != null, 5000);
    }

    /** Answers the activity's permission request as the system's dialog does. */
    static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        Intent data = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        idle();
    }
}
