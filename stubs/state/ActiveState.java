// Stand-in for an unidentified SDK's "active" state (see state.StateValue), as ObjectDelegate.updateState tests it.
package state;

public class ActiveState extends StateValue {
}
