// Stand-in for CameraX's internal surface processor's transformation-info listener (kind 7).
package support;

import androidx.camera.core.SurfaceRequest;

public final class IndexedListener implements SurfaceRequest.TransformationInfoListener {
    public final Object processor;
    public final int kind;
    public final SurfaceRequest request;

    public IndexedListener(Object processor, int kind, SurfaceRequest request) {
        this.processor = processor;
        this.kind = kind;
        this.request = request;
    }

    /**
     * The empty body ignores every transformation update, whereas CameraX's own surface processor
     * listener acts on the info it receives.
     */
    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
    }
}
