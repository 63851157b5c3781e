// Stand-in for Guava's package-private SequentialExecutor state (queue, state 1 IDLE..4 RUNNING, worker run
// count, logger), drained by TaskRunner kind 12 (its QueueWorker).
package sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SequentialExecutor {
    public static final Logger LOG = Logger.getLogger(SequentialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
}
