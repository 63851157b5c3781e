// Stand-in for CameraX's internal GL-thread executor of the surface processors.
package glthread;

import java.util.concurrent.Executor;

public class GlExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
