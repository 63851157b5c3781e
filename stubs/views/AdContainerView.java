// Stand-in for the ads SDK's ad container view (TaskRunner kind 5 adds the ad view to it).
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }
}
