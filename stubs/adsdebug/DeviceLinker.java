// Stand-in for the ads SDK's ad-inspector device linker; plain: no device is linked, linking does nothing.
package adsdebug;

import android.content.Context;

public class DeviceLinker {
    public boolean isLinked(Context context, String linkId, String linkToken) {
        return false;
    }

    public void startLinking(Context context, String linkId, String linkToken) {
    }
}
