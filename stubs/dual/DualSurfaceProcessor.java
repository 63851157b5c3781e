// Stand-in for CameraX's internal DualSurfaceProcessor private state, TaskRunnable cases 16 and 17.
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import glthread.GlExecutor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * onFrameAvailable is empty here, while CameraX's processor renders each arriving frame to its
 * outputs.
 */
public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlExecutor glExecutor = new GlExecutor();
    public final DualRenderer renderer = new DualRenderer();
    public final Map<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler glHandler;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
