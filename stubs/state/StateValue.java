// Stand-in for an unidentified SDK's state-machine state, kept in a MutableStateFlow by
// app.libversion.ObjectDelegate (kind 1, updateState/getStateValue): each state has a version.
package state;

public class StateValue {
    public int version;
}
