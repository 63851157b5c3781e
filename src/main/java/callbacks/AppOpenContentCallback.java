package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.hp;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import util.Counter;

/**
 * Follows one app-open ad shown over MainActivity: counts it when it shows, and once it is closed
 * frees the slot and loads the next one.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    private final hp appOpenAd;
    private final Counter shown;
    private final MainActivity activity;

    public AppOpenContentCallback(hp appOpenAd, Counter shown, MainActivity activity) {
        this.appOpenAd = appOpenAd;
        this.shown = shown;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        shown.run();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenAd.c = null;
        appOpenAd.b = false;
        appOpenAd.a(activity);
    }
}
