// Stand-in for CameraX's internal Config.Option (a config key).
package config;

public class Option {
    public final String id;

    public Option(String id) {
        this.id = id;
    }
}
