// Stand-in for CameraX's internal image-available listener wrapper (kind 4: the owner's listener for the
// owner's reader).
package callbacks;

import config.OnImageAvailableListener;

public class ResultCallbackListener {
    public final Object owner;
    public final int kind;
    public final OnImageAvailableListener listener;

    public ResultCallbackListener(Object owner, int kind, OnImageAvailableListener listener) {
        this.owner = owner;
        this.kind = kind;
        this.listener = listener;
    }
}
