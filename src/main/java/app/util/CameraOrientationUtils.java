/*
 * Maps surface-rotation codes to degrees and combines a sensor angle with a display angle into the
 * rotation to apply to an image.
 */
package app.util;

import androidx.camera.core.Logger;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

public abstract class CameraOrientationUtils {
  public static int computeRelativeRotation(int surfaceRotation, int sensorDegrees, boolean isMirrored) {
    int result;
    if (isMirrored) {
      // surfaceRotation is combined directly with degrees here, and adding 360 keeps the remainder
      // non-negative for inputs of 0 to 359: sensor 90 and surface 270 give (90 - 270 + 360) % 360
      // = 180 when mirrored, and (90 + 270) % 360 = 0 otherwise.
      result = (sensorDegrees - surfaceRotation + 360) % 360;
    } else {
      result = (sensorDegrees + surfaceRotation) % 360;
    }

    String TAG = "CameraOrientationUtil";
    // The log message is only built when verbose logging is enabled for this tag.
    if (Logger.isVerboseEnabled(TAG)) {
      Logger.d(TAG, "getRelativeImageRotation: destRotationDegrees=" +
              surfaceRotation + ", sourceRotationDegrees=" +
              sensorDegrees + ", isOppositeFacing=" +
              isMirrored + ", result=" + result);
    }

    return result;
  }

  public static int surfaceRotationToDegrees(int rotation) {
    // Codes 0 to 3 map to quarter turns, so code 2 yields 180; any other value throws
    // IllegalArgumentException.
    switch (rotation) {
      case 0: return 0;
      case 1: return 90;
      case 2: return 180;
      case 3: return 270;
      default:
        throw new IllegalArgumentException(
                w1_2.y(rotation, "Unsupported surface rotation: "));
    }
  }
}
