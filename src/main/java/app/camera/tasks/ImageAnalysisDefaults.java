/*
 * Builds the default image-analysis configuration once, at class load. It sets a 640x480 default
 * resolution, surface priority 1, target aspect 0 and the SDR dynamic range. Sizes are chosen by a
 * 4:3-preferring selector with automatic fallback, bounded at 1920x1080, which falls back to the
 * closest higher size and then the closest lower one.
 */
package app.camera.tasks;

import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.internal.utils.SizeUtil;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import core.UseCaseOptions;

public final class ImageAnalysisDefaults {
    public static final core.ImageAnalysisConfig DEFAULT_CONFIG;

    static {
        Size defaultResolution = new Size(640, 480);
        DynamicRange dynamicRange = DynamicRange.SDR;

        AspectRatioStrategy aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        Size boundSize = SizeUtil.RESOLUTION_1080P;

        // The resolution strategy is bounded by 1920x1080, separately from the 640x480 default
        // resolution.
        ResolutionStrategy resolutionStrategy = new ResolutionStrategy(boundSize, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER);

        selection.SizeSelector resolutionSelector = new selection.SizeSelector(aspectRatioStrategy, resolutionStrategy, null);


        support.ConfigBuilder builder = new support.ConfigBuilder(1);

        core.ConfigOption defaultResolutionOption = core.ImageOutputOptions.DEFAULT_RESOLUTION;
        core.MutableOptions options = builder.options;

        options.put(defaultResolutionOption, defaultResolution);

        // Priority 1 here differs from the 2 used in the capture defaults.
        Integer surfacePriority = 1;
        options.put(UseCaseOptions.SURFACE_PRIORITY, surfacePriority);
        options.put(core.ImageOutputOptions.TARGET_ASPECT, 0);
        options.put(core.ImageOutputOptions.RESOLUTION_SELECTOR, resolutionSelector);

        /* Image analysis accepts only the SDR dynamic range. */
        boolean isSdr =
            DynamicRange.SDR.equals(dynamicRange);

        // dynamicRange is fixed to SDR above, so this check passes. Setting it to any other range
        // would make the static initializer throw, and the class would then fail with
        // ExceptionInInitializerError.
        if (!isSdr) {
            String errorMsg = "ImageAnalysis currently only supports SDR";
            throw new UnsupportedOperationException(errorMsg);
        }
        options.put(core.DynamicRangeOptions.DYNAMIC_RANGE, dynamicRange);

        // DEFAULT_CONFIG is built only after the SDR check, so it is never published with another
        // range.
        core.Options bundle = core.Options.copyOf(options);
        core.ImageAnalysisConfig config = new core.ImageAnalysisConfig(bundle);
        DEFAULT_CONFIG = config;

    }
}
