/*
 * Builds CameraX use cases from builders the caller passes in. Preview and analysis share one
 * aspect-ratio rule that is read from ratio when each is built, so ratio must be set before either
 * build call.
 */
package config;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import app.util.UseCaseFactory;

/**
 * A camera set-up for smaller screens: preview and analysis in the aspect ratio set in ratio
 * (AspectRatio.RATIO_4_3 or RATIO_16_9), at CameraX's default sizes.
 */
public final class AspectRatioConfig extends UseCaseFactory {
    /**
     * Any value other than RATIO_16_9 gives the 4:3 strategy, including an unknown int.
     */
    public int ratio = AspectRatio.RATIO_4_3;

    private ResolutionSelector selector() {
        // A fresh selector is made on each call, so changing ratio between buildPreview and
        // buildAnalysis gives the two use cases different shapes.
        return new ResolutionSelector.Builder()
                .setAspectRatioStrategy(ratio == AspectRatio.RATIO_16_9
                        ? AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
                        : AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                .build();
    }

    @Override
    public Preview buildPreview(Preview.Builder builder) {
        return builder.setResolutionSelector(selector()).build();
    }

    @Override
    public CameraSelector buildSelector(CameraSelector.Builder builder) {
        // No lens filter is added here; the builder's own settings stand.
        return builder.build();
    }

    @Override
    public ImageAnalysis buildAnalysis(ImageAnalysis.Builder builder) {
        return builder.setResolutionSelector(selector()).build();
    }
}
