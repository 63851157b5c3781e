package config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import app.util.UseCaseFactory;

/**
 * A camera set-up for screens whose smaller side is at least 720 px: preview and analysis aim at
 * a resolution whose shorter side is the given one (1080 or 720), in the screen's shape (4:3 or
 * 16:9, whichever is closer), the closest lower size when the camera lacks it.
 */
public final class ResolutionConfig extends UseCaseFactory {
    private final ResolutionSelector selector;

    public ResolutionConfig(Context context, int shortSide) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float ratio = (float) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        boolean fourThree = Math.abs(ratio - 4f / 3f) < Math.abs(ratio - 16f / 9f);
        int longSide = Math.round(shortSide * (fourThree ? 4f / 3f : 16f / 9f));
        selector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(fourThree ? AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                        : AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(new ResolutionStrategy(new Size(longSide, shortSide),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER))
                .build();
    }

    @Override
    public Preview buildPreview(Preview.Builder builder) {
        return builder.setResolutionSelector(selector).build();
    }

    @Override
    public CameraSelector buildSelector(CameraSelector.Builder builder) {
        return builder.build();
    }

    @Override
    public ImageAnalysis buildAnalysis(ImageAnalysis.Builder builder) {
        return builder.setResolutionSelector(selector).build();
    }
}
