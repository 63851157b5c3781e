// Stand-in for CameraX camera2's use-case update task (Camera2CameraImpl.onUseCaseUpdated): plain.
package dual;

import camera2.CameraImpl;
import camera2.MeteringConfig;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import core.SessionConfig;
import java.util.List;

/**
 * run is empty here, while CameraX's task updates the use case's session config in the camera.
 */
public final class UseCaseTask implements Runnable {
    public final CameraImpl camera;
    public final String useCaseId;
    public final SessionConfig sessionConfig;
    public final MeteringConfig config;
    public final Object streamSpec;
    public final List<CaptureType> captureTypes;
    public final int kind;

    public UseCaseTask(CameraImpl camera, String useCaseId, SessionConfig sessionConfig, MeteringConfig config, Object streamSpec, List<CaptureType> captureTypes, int kind) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.config = config;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
