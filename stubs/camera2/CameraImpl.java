// Stand-in for CameraX camera2's Camera2CameraImpl private state (metering repeating, attach state, camera
// executor).
package camera2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class CameraImpl {
    public MeteringRepeating meteringRepeating;
    public final AttachState attachState = new AttachState();
    /**
     * Runs tasks inline, unlike Camera2CameraImpl's sequential camera executor.
     */
    public Executor executor = Runnable::run;

    public static String useCaseIdFor(MeteringRepeating meteringRepeating) {
        return "MeteringRepeating" + meteringRepeating.hashCode();
    }

    public static final class AttachState {
        public final Set<String> attached = new HashSet<>();

        public boolean isAttached(String id) {
            return attached.contains(id);
        }
    }
}
