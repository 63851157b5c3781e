// Stand-in for CameraX camera2's Camera2CameraControlImpl private state (update ids, callback set).
package camera2;

import viewimpl.CallbackSet;

public class CameraControlImpl {
    public final CallbackSet callbackSet = new CallbackSet();
    private long updateId;

    public long nextUpdateId() {
        return ++updateId;
    }
}
