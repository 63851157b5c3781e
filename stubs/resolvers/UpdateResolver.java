// Stand-in for CameraX camera2's session-update resolver (Camera2CameraControlImpl.updateSessionConfigAsync):
// plain, the update completes at once.
package resolvers;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import camera2.CameraControlImpl;

public final class UpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraControlImpl control;
    public final long updateId;

    public UpdateResolver(CameraControlImpl control, long updateId) {
        this.control = control;
        this.updateId = updateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Completes at once; CameraX waits until the camera applies the update.
        completer.set(null);
        return "updateSessionConfigAsync";
    }
}
