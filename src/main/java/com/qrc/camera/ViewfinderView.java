package com.qrc.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.camera.OverlayType;

/**
 * The scan-frame overlay view; its tap listener (app.camera.ViewfinderGestureListener kind 0) reads
 * the default overlay style.
 */
public class ViewfinderView extends View {
    /** The default overlay style, an OverlayType value: the scan line. */
    public static int DEFAULT_STYLE = OverlayType.LINE.value;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
