// Stand-in for CameraX's internal ReadableConfig (a config read through getConfig).
package config;

public interface ReadableConfig extends Config {
    Config getConfig();
}
