// Stand-in for CameraX's internal ImageAnalysis private pipeline state and methods, as ActionCallback case 0 rebuilds it.
package app.camera.tasks;

import core.CloseableRegistration;
import core.DeferrableSurface;
import core.ImageAnalysisConfig;
import core.SessionConfig;
import core.StreamSpec;
import java.util.List;

public class ImageAnalysis {
    public CloseableRegistration registration;
    public DeferrableSurface deferrableSurface;
    public final Analyzer imageAnalyzer = new Analyzer();
    public Object currentConfig;
    public StreamSpec attachedSpec;
    public SessionConfig.Builder sessionBuilder;
    public Object camera;

    public Object getCamera() {
        return camera;
    }

    public String getCameraId() {
        return String.valueOf(camera);
    }

    /**
     * Ignores both arguments and returns an empty builder; CameraX builds the session around an
     * image reader here.
     */
    public SessionConfig.Builder createPipeline(ImageAnalysisConfig config, StreamSpec spec) {
        return new SessionConfig.Builder();
    }

    public void updateSessionConfigs(List sessionConfigs) {
    }

    public void notifyReset() {
    }

    public static final class Analyzer {
        public void detach() {
        }
    }
}
