// Stand-in for CameraX's internal image-available listener wrapper (kind 4: the owner's listener for the
// owner's reader).
package callbacks;

import config.Listener;

public class ResultCallbackListener {
    public final Object owner;
    public final int kind;
    public final Listener listener;

    public ResultCallbackListener(Object owner, int kind, Listener listener) {
        this.owner = owner;
        this.kind = kind;
        this.listener = listener;
    }
}
