// Stand-in for CameraX's internal ImageInputConfig.
package config;

public interface ImageInputConfig extends ReadableConfig {
    Option OPTION_INPUT_FORMAT = new Option("camerax.core.imageInput.inputFormat");

    InputSpec getInputSpec();
}
