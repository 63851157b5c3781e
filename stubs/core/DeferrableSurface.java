// Stand-in for CameraX's internal DeferrableSurface private state (termination future, counters, lock, closed, use count).
package core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import android.util.Log;

/**
 * close() only sets closed; CameraX also completes terminationFuture when a closed surface is
 * unused.
 */
public class DeferrableSurface {
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();

    public final Object lock = new Object();
    public final Future<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public void logCounts(String message, int usedCount, int totalCount) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + usedCount + "](" + this + "}");
    }

    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
