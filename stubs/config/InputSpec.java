// Stand-in for CameraX's input dynamic range / format spec of an ImageInputConfig.
package config;

public class InputSpec {
}
