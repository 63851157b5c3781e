// Stand-in for CameraX's internal ImageAnalysisConfig (use-case config over its options).
package core;

public class ImageAnalysisConfig {
    public final Options options;

    public ImageAnalysisConfig(Options options) {
        this.options = options;
    }
}
