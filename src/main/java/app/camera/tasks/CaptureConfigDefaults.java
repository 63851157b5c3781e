/*
 * Builds the default capture configuration once, at class load. It uses a 4:3-preferring size
 * selector with automatic fallback and the highest available resolution, surface priority 2,
 * target aspect 0 and an unspecified dynamic range.
 */
package app.camera.tasks;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import core.UseCaseOptions;

public final class CaptureConfigDefaults {
    public static final core.CaptureConfig DEFAULT_CONFIG;

    static {
        DynamicRange dynamicRange = DynamicRange.UNSPECIFIED;

        AspectRatioStrategy aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        ResolutionStrategy resolutionStrategy = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;
        selection.SizeSelector resolutionSelector = new selection.SizeSelector(aspectRatioStrategy, resolutionStrategy, null);

        support.ConfigBuilder builder = new support.ConfigBuilder(2);
        core.MutableOptions options = builder.options;

        // Priority 2 here differs from the 1 used in the image-analysis defaults.
        options.put(UseCaseOptions.SURFACE_PRIORITY, Integer.valueOf(2));
        options.put(core.ImageOutputOptions.TARGET_ASPECT, Integer.valueOf(0));
        options.put(core.ImageOutputOptions.RESOLUTION_SELECTOR, resolutionSelector);

        options.put(core.DynamicRangeOptions.DYNAMIC_RANGE, dynamicRange);

        // DEFAULT_CONFIG is assigned last, after every option has been put.
        core.CaptureConfig config = new core.CaptureConfig(core.Options.copyOf(options));
        DEFAULT_CONFIG = config;
    }
}
