/*
 * Drives the Scan tab's camera controls with the camera permission granted, covering torch, zoom
 * by buttons, seek bar and pinch, tap to focus, switching lens, and closing the tips banner. Each
 * test gets its view through camera(), which waits for a bound camera, records the view in used
 * and sets linear zoom to 0. The After method then puts the back lens at 0 zoom before closing the
 * app, because camera state carries into later tests. Zoom and torch values are read from the
 * bound camera's CameraInfo only after idle() has run the work posted to the main looper.
 */
package app.main;

import static app.main.ScanTestSupport.bound;
import static app.main.ScanTestSupport.idle;
import static app.main.ScanTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;
import standin.camera.CameraStandIn;

/** J5: the camera controls of the Scan tab. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {

    /**
     * The view last handed out by camera(). The After method restores its lens and zoom, so every
     * test here calls camera() before it ends.
     */
    private ScanCameraView used;

    /** CameraX and its stand-in cameras outlive the test: the next tests find the back camera at 1x again. */
    @After
    public void backCameraAt1x() throws Exception {
        // The switch button toggles between lenses, so one click from the front lens returns to
        // the back one. idleUntil allows up to 5 s because the rebind has not finished when the
        // click returns.
        if (info(used).getLensFacing() != CameraSelector.LENS_FACING_BACK) {
            used.findViewById(R.id.scan_fore_back).performClick();
            assertTrue(idleUntil(() -> info(used).getLensFacing() == CameraSelector.LENS_FACING_BACK, 5000));
        }
        // After the switch, boundCamera is the back camera again, so the zoom reset lands on the
        // camera the next test will use.
        used.cameraController.boundCamera.getCameraControl().setLinearZoom(0f);
        idle();
        AppStart.close();
    }

    private ScanCameraView camera(MainActivity main) throws InterruptedException {
        ScanCameraView camera = main.findViewById(R.id.scan_camera);
        used = camera;
        // bound() polls for up to 5 s. Asserting here fails the test with a clear message instead
        // of a null pointer on the next line.
        assertTrue(bound(camera));
        // CameraX and its stand-in camera live on across the tests of one JVM and keep their zoom; a real camera opens at 1x.
        camera.cameraController.boundCamera.getCameraControl().setLinearZoom(0f);
        idle();
        return camera;
    }

    private static CameraInfo info(ScanCameraView camera) {
        return camera.cameraController.boundCamera.getCameraInfo();
    }

    private static float linearZoom(ScanCameraView camera) {
        // A LiveData value, so it is only current after idle() has run the zoom state the camera
        // posted.
        return info(camera).getZoomState().getValue().getLinearZoom();
    }

    private static MotionEvent.PointerCoords at(float x, float y) {
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        c.pressure = 1;
        c.size = 1;
        return c;
    }

    /** Two fingers 100 px apart that spread to 300 px apart. */
    private static void pinchOut(View view) {
        // The first finger keeps the default id 0 and the second gets id 1, so each id matches its
        // index in the arrays below.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, new MotionEvent.PointerProperties[] {fingers[0]},
                new MotionEvent.PointerCoords[] {at(100, 200)}, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointer index 1 is packed into the action's index bits, so the second finger lands
        // at (200, 200), 100 px from the first.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, fingers, new MotionEvent.PointerCoords[] {at(100, 200), at(200, 200)}, 0, 0, 1, 1, 0, 0, 0, 0));
        // Each step moves both fingers 20 px outwards. At i = 5 they sit at x = 0 and x = 300, 300
        // px apart, three times the starting span.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, 2, fingers,
                    new MotionEvent.PointerCoords[] {at(100 - i * 20, 200), at(200 + i * 20, 200)}, 0, 0, 1, 1, 0, 0, 0, 0));
            idle(); // a real pinch's moves come frames apart, and the zoom state is posted between them
        }
    }

    @Test
    public void torchLensZoomFocusAndTipsWork() throws Exception {
        // The permission is granted before launch, so the Scan tab binds the camera instead of
        // asking.
        Application app = AppStart.providers();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = AppStart.launch().get();
        ScanCameraView camera = camera(main);

        View flash = camera.findViewById(R.id.scan_flash);
        // A first click turns the torch on and selects the button, and a second click turns both
        // off again.
        flash.performClick();
        idle();
        assertEquals(TorchState.ON, (int) info(camera).getTorchState().getValue());
        assertTrue(flash.isSelected());
        flash.performClick();
        idle();
        assertEquals(TorchState.OFF, (int) info(camera).getTorchState().getValue());
        assertFalse(flash.isSelected());

        SeekBar bar = camera.findViewById(R.id.scan_camera_zoom_bar);
        // Zoom in adds 0.1 to the linear zoom, taking it from 0 to 0.1. The bar shows linear zoom
        // times 100, so it reads 10.
        camera.findViewById(R.id.scan_camera_zoom_in).performClick();
        idle();
        assertEquals(0.1f, linearZoom(camera), 0.001f);
        assertEquals(10, bar.getProgress());
        // Calls the listener directly, as if the user had dragged the bar to 50 (fromUser true),
        // which sets linear zoom to 0.5.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        idle();
        assertEquals(0.5f, linearZoom(camera), 0.001f);
        // Zoom out takes 0.1 off, so 0.5 becomes 0.4 and the bar follows to 40.
        camera.findViewById(R.id.scan_camera_zoom_out).performClick();
        idle();
        assertEquals(0.4f, linearZoom(camera), 0.001f);
        assertEquals(40, bar.getProgress());
        // The ratio before the pinch is kept only for a greater-than check, since the exact gain
        // of a pinch is left to the gesture handling.
        float ratio = info(camera).getZoomState().getValue().getZoomRatio();
        View preview = camera.findViewById(R.id.previewView);
        pinchOut(preview);
        assertTrue(info(camera).getZoomState().getValue().getZoomRatio() > ratio);
        // After a pinch the bar is kept in step: its progress is the linear zoom rounded to a
        // whole percent.
        assertEquals(Math.round(linearZoom(camera) * 100), bar.getProgress());

        // CameraStandIn counts focus requests. A down and an up 20 ms apart at the same point form
        // a tap, which must add exactly one request.
        int focus = CameraStandIn.focusRequests();
        long t = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 60, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 60, 0));
        idle();
        assertEquals(focus + 1, CameraStandIn.focusRequests());

        // Two clicks go front and then back, and each waits for the rebind before the next.
        camera.findViewById(R.id.scan_fore_back).performClick();
        assertTrue(idleUntil(() -> info(camera).getLensFacing() == CameraSelector.LENS_FACING_FRONT, 5000));
        camera.findViewById(R.id.scan_fore_back).performClick();
        assertTrue(idleUntil(() -> info(camera).getLensFacing() == CameraSelector.LENS_FACING_BACK, 5000));

        View tips = camera.findViewById(R.id.scan_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Closing hides the banner and its close button, and stores scan_tips_close = true in the
        // qrc_shared preferences.
        camera.findViewById(R.id.scan_tips_close_iv).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.scan_tips_close_iv).getVisibility());
        assertTrue(app.getSharedPreferences("qrc_shared", Context.MODE_PRIVATE).getBoolean("scan_tips_close", false));
        // A fresh launch reads that flag, so the banner stays hidden.
        MainActivity again = AppStart.launch().get();
        // Also points used at the new activity's camera, so the After method restores that one.
        camera(again);
        assertEquals("closed for good", View.GONE, again.findViewById(R.id.scan_tips).getVisibility());
    }

    @Test
    public void zoomStaysInRangeAndTheFrontCameraHasNoTorch() throws Exception {
        shadowOf(AppStart.providers()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = AppStart.launch().get();
        ScanCameraView camera = camera(main);
        // Zoom out at linear zoom 0 stays at 0 and does not go below the range.
        camera.findViewById(R.id.scan_camera_zoom_out).performClick();
        idle();
        assertEquals(0f, linearZoom(camera), 0f);
        View preview = camera.findViewById(R.id.previewView);
        // Five pinches, each tripling the span, push past the top of the range. The ratio stops at
        // 8, and a zoom in from there keeps linear zoom at 1.
        for (int i = 0; i < 5; i++) {
            pinchOut(preview);
        }
        assertEquals(8f, info(camera).getZoomState().getValue().getZoomRatio(), 0f);
        camera.findViewById(R.id.scan_camera_zoom_in).performClick();
        idle();
        assertEquals(1f, linearZoom(camera), 0f);

        camera.findViewById(R.id.scan_fore_back).performClick();
        assertTrue(idleUntil(() -> info(camera).getLensFacing() == CameraSelector.LENS_FACING_FRONT, 5000));
        // On the front lens a flash click leaves the torch off and the button unselected.
        camera.findViewById(R.id.scan_flash).performClick();
        idle();
        assertEquals(TorchState.OFF, (int) info(camera).getTorchState().getValue());
        assertFalse(camera.findViewById(R.id.scan_flash).isSelected());
    }
}
