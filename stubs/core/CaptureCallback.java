// Stand-in for CameraX's internal CameraCaptureCallback.
package core;

public class CaptureCallback {
}
