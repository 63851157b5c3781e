// Stand-in for CameraX camera2's capture-result dispatcher (its pending checks), TaskRunnable case 25.
package camera2;

import java.util.HashSet;

public class ResultDispatcher {
    public final HashSet<ResultCheck> pendingChecks = new HashSet<>();
}
