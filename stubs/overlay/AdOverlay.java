// Stand-in for the ads SDK's ad overlay (its activity), TaskRunner kind 7.
package overlay;

import android.app.Activity;

public class AdOverlay {
    public Activity activity;
}
