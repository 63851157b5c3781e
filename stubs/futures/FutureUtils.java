// Stand-in for CameraX's internal Futures.immediateFuture.
package futures;

import pending.ResultFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ResultFuture immediate(Object value) {
        return new ResultFuture.Immediate(value);
    }
}
