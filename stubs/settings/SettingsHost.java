// Stand-in for play-services-measurement's service-side host of a component (not served here): owner is the
// object that owns it.
package settings;

public class SettingsHost {
    public final Object owner;

    public SettingsHost(Object owner) {
        this.owner = owner;
    }
}
