// Stand-in for CameraX's internal DualSurfaceProcessor's surface-result callback (releases the texture and surface).
package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Unlike CameraX, accept never goes on to check whether the processor may now release itself.
 */
public final class TextureReleaseListener implements Consumer<SurfaceRequest.Result> {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseListener(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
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
