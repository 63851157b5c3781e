/*
 * Adds tap-to-focus to the preview and passes every touch to a scale detector for pinch zoom. A
 * one-finger DOWN stores the point and time in CameraState and sets tapPending. A MOVE clears it
 * once the finger strays 20 pixels or more. An UP within 150 ms of the DOWN, with the tap still
 * pending, starts focus and metering at that point. Events with two or more pointers skip this
 * tracking.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import util.DebugLog;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraState state;
    public final ScaleGestureDetector scaleDetector;

    public CameraTouchListener(CameraState cameraState, ScaleGestureDetector scaleGestureDetector) {
        this.state = cameraState;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isTap;
        CameraState cameraState = this.state;
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        if (motionEvent.getPointerCount() == 1) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                cameraState.tapPending = true;
                cameraState.downX = motionEvent.getX();
                cameraState.downY = motionEvent.getY();
                // Wall-clock time, compared on UP so that only touches shorter than 150 ms count
                // as taps.
                cameraState.downTime = System.currentTimeMillis();
            } else if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float startX = cameraState.downX;
                    float startY = cameraState.downY;
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float dx = startX - x;
                    float dy = startY - y;
                    // A move shorter than 20 pixels still counts as a tap.
                    if (((float) Math.sqrt((double) ((dx * dx) + (dy * dy)))) < 20.0f) {
                        isTap = true;
                    } else {
                        isTap = false;
                    }
                    // Example: a move from (100,100) to (112,116) has a distance of exactly 20,
                    // which is not below 20, so the tap is dropped. Each MOVE overwrites the flag,
                    // so moving back near the start sets it again.
                    cameraState.tapPending = isTap;
                }
            } else if (cameraState.tapPending && cameraState.downTime + 150 > System.currentTimeMillis()) {
                float tapX = motionEvent.getX();
                float tapY = motionEvent.getY();
                // Without a bound camera the tap is ignored, and a focus action the camera does
                // not support is skipped silently.
                if (cameraState.boundCamera != null) {
                    MeteringPointFactory meteringPointFactory = cameraState.previewView.getMeteringPointFactory();
                    meteringPointFactory.getClass();
                    MeteringPoint point = meteringPointFactory.createPoint(tapX, tapY);
                    FocusMeteringAction focusAction = new FocusMeteringAction.Builder(point).build();
                    if (cameraState.boundCamera.getCameraInfo().isFocusMeteringSupported(focusAction)) {
                        cameraState.boundCamera.getCameraControl().startFocusAndMetering(focusAction);
                        DebugLog.log("startFocusAndMetering: " + tapX + "," + tapY);
                    }
                }
            }
        }
        // The detector sees every event, taps included, and its result is what onTouch returns.
        return scaleGestureDetector.onTouchEvent(motionEvent);
    }
}
