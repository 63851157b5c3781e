// Stand-in for an unidentified SDK's "limit" state (see state.StateValue), as ObjectDelegate.updateState tests it.
package state;

public class LimitState extends StateValue {
}
