// Stand-in for CameraX's internal ImageCaptureConfig.
package core;

public class StillCaptureConfig {
}
