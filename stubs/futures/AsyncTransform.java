// Stand-in for CameraX's internal AsyncFunction.
package futures;

import pending.ResultFuture;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
