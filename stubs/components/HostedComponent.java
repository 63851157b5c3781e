// Stand-in for play-services-measurement's base of a component that lives in its owner (not served here).
package components;

public abstract class HostedComponent {
    public final Object owner;

    public HostedComponent(Object owner) {
        this.owner = owner;
    }
}
