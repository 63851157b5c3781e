/*
 * Callback interface that accepts one delivered SurfaceRequest.
 */
package app.camera.tasks;

import androidx.camera.core.SurfaceRequest;

public interface FrameListener {
    void deliver(SurfaceRequest frame);
}
