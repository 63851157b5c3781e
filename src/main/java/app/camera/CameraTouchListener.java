package app.camera;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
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
        boolean z;
        CameraState cameraState = this.state;
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        if (motionEvent.getPointerCount() == 1) {
            int action = motionEvent.getAction();
            if (action == 0) {
                cameraState.tapPending = true;
                cameraState.downX = motionEvent.getX();
                cameraState.downY = motionEvent.getY();
                cameraState.lastTapTime = System.currentTimeMillis();
            } else if (action != 1) {
                if (action == 2) {
                    float startX = cameraState.downX;
                    float startY = cameraState.downY;
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float dx = startX - x;
                    float dy = startY - y;
                    // A move shorter than 20 pixels still counts as a tap.
                    if (((float) Math.sqrt((double) ((dx * dx) + (dy * dy)))) < 20.0f) {
                        z = true;
                    } else {
                        z = false;
                    }
                    cameraState.tapPending = z;
                }
            } else if (cameraState.tapPending && cameraState.lastTapTime + 150 > System.currentTimeMillis()) {
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                if (cameraState.boundCamera != null) {
                    MeteringPointFactory meteringPointFactory = cameraState.previewView.getMeteringPointFactory();
                    meteringPointFactory.getClass();
                    float[] points = {x2, y2};
                    MeteringPoint spec = meteringPointFactory.createPoint(points[0], points[1]);
                    FocusMeteringAction focusRequest = new FocusMeteringAction.Builder(spec).build();
                    if (cameraState.boundCamera.getCameraInfo().isFocusMeteringSupported(focusRequest)) {
                        cameraState.boundCamera.getCameraControl().startFocusAndMetering(focusRequest);
                        DebugLog.log("startFocusAndMetering: " + x2 + "," + y2);
                    }
                }
            }
        }
        return scaleGestureDetector.onTouchEvent(motionEvent);
    }
}
