// Stand-in for CameraX's internal PreviewConfig (use-case config over its options).
package core;

public class CaptureConfig {
    public final Options options;

    public CaptureConfig(Options options) {
        this.options = options;
    }
}
