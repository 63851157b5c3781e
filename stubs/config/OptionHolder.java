// Stand-in for CameraX's internal ReadableConfig (a config read through getConfig, here getOptions).
package config;

public interface OptionHolder extends OptionSet {
    Key CONFIG_OPTION = new Key("camerax.core.imageInput.inputFormat");

    OptionSet getOptions();
}
