// Stand-in for an unidentified CameraX holder of a guarded value (ObjectDelegate kind 7).
package config;

public class GuardedValue {
    public final Object value;

    public GuardedValue(Object value) {
        this.value = value;
    }
}
