// Stand-in for CameraX's internal DefaultSurfaceProcessor's surface-result callback (releases the texture and surface).
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Unlike CameraX's DefaultSurfaceProcessor, accept never calls checkReadyToRelease after lowering
 * the input count.
 */
public final class SurfaceResultListener implements Consumer<SurfaceRequest.Result> {
    public final SurfaceProcessor processor;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceResultListener(SurfaceProcessor processor, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
