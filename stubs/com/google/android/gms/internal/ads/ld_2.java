// Stand-in for the ads SDK's AppOpenAd (the ads SDK is not served here): showing it puts up a plain
// full-screen placeholder that says "Ad" until it is tapped or Back is pressed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ld_2 {
    public static final class Callbacks {
        /** The full-screen content callback. */
        public FullScreenContentCallback X;
    }

    public final Callbacks b = new Callbacks();

    /** Shows the ad over activity. */
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (b.X != null) {
                b.X.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (b.X != null) {
            b.X.onAdShowedFullScreenContent();
        }
    }
}
