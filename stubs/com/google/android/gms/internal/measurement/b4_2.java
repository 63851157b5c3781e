// Stand-in for an R8-merged image-reader proxy in the measurement package (CameraX's ImageReaderProxy: Z lock,
// X closed), as app.camera.tasks.ImageListener reads it.
package com.google.android.gms.internal.measurement;

public class b4_2 {
    public final Object Z = new Object();
    public boolean X;
}
