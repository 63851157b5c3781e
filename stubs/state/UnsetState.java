// Stand-in for an unidentified SDK's initial "unset" state (see state.StateValue), one shared instance.
package state;

public final class UnsetState extends StateValue {
    public static final UnsetState INSTANCE = new UnsetState();

    private UnsetState() {
    }
}
