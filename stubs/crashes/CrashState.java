// Stand-in for Firebase Crashlytics' crash handler state (handling a crash).
package crashes;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashState {
    public final AtomicBoolean handlingCrash = new AtomicBoolean();
}
