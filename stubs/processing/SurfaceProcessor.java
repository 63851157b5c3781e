// Stand-in for CameraX's internal DefaultSurfaceProcessor private state (GL executor, renderer, output surfaces, input
// count, GL handler), TaskRunnable cases 13 and 14.
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import com.google.android.gms.internal.ads.b10;
import glthread.GlExecutor;
import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlExecutor glExecutor = new GlExecutor();
    public final b10 renderer = new b10();
    public final Map<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public Handler glHandler;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
