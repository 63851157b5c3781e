// Stand-in for CameraX's internal dynamic-range config option key.
package core;

public final class DynamicRangeOptions {
    public static final ConfigOption DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange");
}
