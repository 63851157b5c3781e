// Stand-in for CameraX's internal Config.Option (a config key).
package config;

public class Key {
    public final String id;

    public Key(String id) {
        this.id = id;
    }
}
