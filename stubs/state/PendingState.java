// Stand-in for an unidentified SDK's "pending" state (see state.StateValue), as ObjectDelegate.updateState tests it.
package state;

public class PendingState extends StateValue {
}
