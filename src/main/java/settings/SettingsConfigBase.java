/*
 * Passes the host's owner up to HostedComponent and keeps the host itself as config.
 */
package settings;

import components.HostedComponent;

public abstract class SettingsConfigBase extends HostedComponent {
    public final SettingsHost config;

    public SettingsConfigBase(SettingsHost host) {
        super(host.owner);
        this.config = host;
    }
}
