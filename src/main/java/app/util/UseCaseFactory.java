package app.util;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

/**
 * The camera set-up of the scan screen: how the preview, the camera selector and the frame
 * analysis are built. Subclasses pick the resolution.
 */
public abstract class UseCaseFactory {
    public Preview buildPreview(Preview.Builder builder) {
        return builder.build();
    }

    public CameraSelector buildSelector(CameraSelector.Builder builder) {
        return builder.build();
    }

    public ImageAnalysis buildAnalysis(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
