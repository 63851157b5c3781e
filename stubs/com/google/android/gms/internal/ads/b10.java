// Stand-in for an R8-merged GL renderer in the ads package (CameraX's OpenGlRenderer: a initialised flag b,
// GL thread d, texture id a, g registers an output surface).
package com.google.android.gms.internal.ads;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class b10 {
    public int a;
    public Object b = new AtomicBoolean();
    public Object d;
    public final List<Surface> outputs = new ArrayList<>();

    public void g(Surface surface) {
        outputs.add(surface);
    }
}
