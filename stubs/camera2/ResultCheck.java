// Stand-in for CameraX camera2's capture-result listener (matches a result).
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface ResultCheck {
    boolean matches(TotalCaptureResult result);
}
