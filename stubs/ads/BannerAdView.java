// Stand-in for the ads SDK's AdView, the banner, under the name MainActivity uses (the ads SDK is not
// served here).
package ads;

import android.content.Context;

public final class BannerAdView extends x4.i {
    public BannerAdView(Context context) {
        super(context);
    }
}
