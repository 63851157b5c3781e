package app.camera.tasks;

import android.util.Size;

import androidx.camera.core.DynamicRange;

import core.UseCaseOptions;

/**
 * Default image-analysis config: a 640x480 default resolution, surface priority 1, target aspect 0
 * and SDR dynamic range.
 */
public final class ImageAnalysisDefaults {
    public static final core.ImageAnalysisConfig DEFAULT_CONFIG;

    static {
        Size resolution = new Size(640, 480);
        DynamicRange nonAbstractFunctions = DynamicRange.SDR;

        selection.AspectRule minQuality = selection.AspectRule.DEFAULT;
        Size maxSize = sizes.SizeConstants.DEFAULT_BOUND;

        // The size rule is bounded by SizeConstants.DEFAULT_BOUND, separately from the 640x480
        // default resolution.
        selection.SizeRule qualityStreamResolution = new selection.SizeRule();
        qualityStreamResolution.boundSize = maxSize;
        qualityStreamResolution.fallbackRule = 1;

        selection.SizeSelector config = new selection.SizeSelector(minQuality, qualityStreamResolution, null);


        support.ConfigBuilder session_config = new support.ConfigBuilder(1);

        core.ConfigOption support_size = core.ImageOutputOptions.DEFAULT_RESOLUTION;
        core.MutableOptions params = session_config.options;

        params.put(support_size, resolution);

        Integer supports_rgba = 1;
        params.put(UseCaseOptions.SURFACE_PRIORITY, supports_rgba);
        params.put(core.ImageOutputOptions.TARGET_ASPECT, 0);
        params.put(core.ImageOutputOptions.RESOLUTION_SELECTOR, config);

        /* Image analysis accepts only the SDR dynamic range. */
        boolean supports_sdr =
            nonAbstractFunctions.equals(nonAbstractFunctions);

        // Any dynamic range other than SDR is rejected with UnsupportedOperationException before
        // it is stored.
        if (!supports_sdr) {
            String errorMsg = "ImageAnalysis currently only supports SDR";
            throw new UnsupportedOperationException(errorMsg);
        }
        params.put(core.DynamicRangeOptions.DYNAMIC_RANGE, nonAbstractFunctions);

        core.Options replacement = core.Options.copyOf(params);
        core.ImageAnalysisConfig next = new core.ImageAnalysisConfig(replacement);
        DEFAULT_CONFIG = next;

    }
}
