// Stand-in for a thread-priority / StrictMode task wrapper (priority, policy), TaskRunnable case 10.
package threads;

import android.os.StrictMode;

public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
