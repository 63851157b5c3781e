// Stand-in for CameraX's internal ImageOutputConfig option keys (target aspect ratio, resolution selector, default resolution).
package core;

public final class ImageOutputOptions {
    public static final ConfigOption TARGET_ASPECT = new ConfigOption("camerax.core.imageOutput.targetAspectRatio");
    public static final ConfigOption RESOLUTION_SELECTOR = new ConfigOption("camerax.core.imageOutput.resolutionSelector");
    public static final ConfigOption DEFAULT_RESOLUTION = new ConfigOption("camerax.core.imageOutput.defaultResolution");
}
