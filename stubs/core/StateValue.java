// Stand-in for CameraX's internal observed camera state value.
package core;

public class StateValue {
}
