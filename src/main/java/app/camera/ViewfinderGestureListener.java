/*
 * Gesture callbacks switched by variant. Variant 1 consumes double taps by returning true, and
 * every other case returns the SimpleOnGestureListener default. target is cast to Map.Entry for
 * variant 1 and to ViewfinderView for variant 0, so a null or wrongly typed target throws there.
 */
package app.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.qrc.camera.ViewfinderView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ViewfinderGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int variant;
    public final Object target;

    public ViewfinderGestureListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                // Throws if the event is null; the entry itself is only checked for null.
                Intrinsics.checkNotNullParameter(motionEvent, "");
                ((Map.Entry) this.target).getClass();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                int style = ViewfinderView.DEFAULT_STYLE;
                ((ViewfinderView) this.target).getClass();
                return super.onSingleTapUp(motionEvent);
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
