// Stand-in for CameraX's internal group of session error listeners.
package core;

import java.util.ArrayList;

public class ErrorListenerGroup {
    public final ArrayList<SessionErrorListener> errorListeners = new ArrayList<>();
}
