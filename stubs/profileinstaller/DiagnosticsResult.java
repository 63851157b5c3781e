// Stand-in for the runnable androidx.profileinstaller's DeviceProfileWriter posts to its executor with a
// result (profileinstaller is not on the class path): it hands the result code and data on to the log.
package profileinstaller;

import android.util.Log;

public final class DiagnosticsResult implements Runnable {
    public final Object owner;
    public final int code;
    public final Object data;
    public final int kind;

    public DiagnosticsResult(Object owner, int code, Object data, int kind) {
        this.owner = owner;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("ProfileInstaller", "result " + code + ": " + data);
    }
}
