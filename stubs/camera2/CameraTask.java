// Stand-in for CameraX camera2's R8-merged camera lambdas (kind 2: whether MeteringRepeating is attached,
// answered by TaskRunnable's default case).
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.camera.tasks.TaskRunnable;

public final class CameraTask implements CallbackToFutureAdapter.Resolver {
    public final CameraImpl camera;
    public final int kind;

    public CameraTask(CameraImpl camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        camera.executor.execute(new TaskRunnable(camera, 28, completer));
        return "isMeteringRepeatingAttached";
    }
}
