// Stand-in for an R8-merged image-reader proxy in the measurement package (CameraX's ImageReaderProxy: Z lock,
// X closed), as app.camera.tasks.ImageListener reads it; app.libversion.ObjectDelegate's reader wrapper calls
// getWidth, a (height), h (acquireLatestImage), M (acquireNextImage), close, d (surface), q (image format),
// E (max images), r (clear the listener) and g (set the listener). No camera reader stands behind it here.
package com.google.android.gms.internal.measurement;

import android.view.Surface;

import java.util.concurrent.Executor;

import camera.ImageProxy;

public class b4_2 {
    public final Object Z = new Object();
    public boolean X;
    public Object listener;
    public Executor executor;

    public int getWidth() {
        return 0;
    }

    public int a() {
        return 0;
    }

    public ImageProxy h() {
        return null;
    }

    public ImageProxy M() {
        return null;
    }

    public void close() {
        X = true;
    }

    public Surface d() {
        return null;
    }

    public int q() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public void r() {
        listener = null;
        executor = null;
    }

    public void g(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
