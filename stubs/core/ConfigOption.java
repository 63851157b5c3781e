// Stand-in for CameraX's internal Config.Option (a config key), as the copied use-case defaults name it.
package core;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
