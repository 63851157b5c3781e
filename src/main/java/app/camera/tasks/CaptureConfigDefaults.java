package app.camera.tasks;

import androidx.camera.core.DynamicRange;

import core.UseCaseOptions;

/**
 * Default capture config: surface priority 2, target aspect 0, the default aspect and size rules,
 * and any dynamic range.
 */
public final class CaptureConfigDefaults {
    public static final core.CaptureConfig DEFAULT_CONFIG;

    static {
        DynamicRange nonAbstractFunctions = DynamicRange.UNSPECIFIED;

        selection.AspectRule minQuality = selection.AspectRule.DEFAULT;
        selection.SizeRule maxQuality = selection.SizeRule.DEFAULT;
        selection.SizeSelector qualityStreamResolution = new selection.SizeSelector(minQuality, maxQuality, null);

        support.ConfigBuilder session_config = new support.ConfigBuilder(2);
        core.MutableOptions params = session_config.options;

        params.put(UseCaseOptions.SURFACE_PRIORITY, Integer.valueOf(2));
        params.put(core.ImageOutputOptions.TARGET_ASPECT, Integer.valueOf(0));
        params.put(core.ImageOutputOptions.RESOLUTION_SELECTOR, qualityStreamResolution);

        params.put(core.DynamicRangeOptions.DYNAMIC_RANGE, nonAbstractFunctions);

        core.CaptureConfig next = new core.CaptureConfig(core.Options.copyOf(params));
        DEFAULT_CONFIG = next;
    }
}
