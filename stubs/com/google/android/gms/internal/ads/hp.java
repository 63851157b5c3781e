// Stand-in for the ads SDK class whose name holds the app-open ad (AdStore.appOpenAd): whether an ad
// is showing and the loaded ad. A load completes at once with a placeholder ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class hp {
    /** Whether an app-open ad is showing. */
    public boolean b;
    /** The loaded ad (an ld_2), null until loaded and after it has been shown. */
    public Object c;

    /** Loads an app-open ad for activity. */
    public void a(Activity activity) {
        if (c == null) {
            c = new ld_2();
        }
    }
}
