// Stand-in for CameraX camera2's CameraControlImpl capture callback set (callbacks, their executors).
package viewimpl;

import android.util.ArrayMap;
import java.util.HashSet;

public class CallbackSet {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Object> executors = new ArrayMap<>();
}
