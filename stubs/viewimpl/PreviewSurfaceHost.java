// Stand-in for CameraX view's SurfaceViewImplementation private state (surface request, pending future and
// callback), TaskRunnable case 22.
package viewimpl;

import androidx.camera.core.SurfaceRequest;
import core.PendingCallback;

public class PreviewSurfaceHost {
    public SurfaceRequest surfaceRequest;
    public Object pendingFuture;
    public PendingCallback pendingCallback;
}
