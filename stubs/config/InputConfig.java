// Stand-in for CameraX's internal ImageInputConfig.
package config;

public interface InputConfig extends OptionHolder {
    InputSpec getInputSpec();
}
