// Stand-in for the measurement SDK's log (warnings channel): messages go to the log.
package settings;

import android.util.Log;

public class EventLog {
    public final Channel warnings = new Channel();

    public static final class Channel {
        public void log(String message) {
            Log.w("FA", message);
        }

        public void logWith(Object value, String message) {
            Log.w("FA", message + ": " + value);
        }
    }
}
