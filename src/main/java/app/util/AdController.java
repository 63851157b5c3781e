package app.util;

import android.util.Log;

import rating.RateState;

import scannerapp.barcodescanner.qrscanner.MainApp;

/**
 * The app's interstitial-ad points (after a scan result, a created code, the rating sheet) and its
 * access to the rating state. The ads SDK is not part of this build, so no interstitial is shown:
 * each point is logged.
 */
public final class AdController {
    private static final AdController INSTANCE = new AdController();

    private AdController() {
    }

    public static AdController getInstance() {
        return INSTANCE;
    }

    /** The rating state, MainApp.rateState. */
    public static RateState rateState() {
        return MainApp.rateState;
    }

    /** The interstitial point after a scan result opens. */
    public void show() {
        Log.d("Ads", "interstitial: scan result");
    }

    /** The interstitial point after a code is created. */
    public void onCodeCreated() {
        Log.d("Ads", "interstitial: code created");
    }

    /** The interstitial point after the rating sheet is answered. */
    public static void showAd() {
        Log.d("Ads", "interstitial: rating");
    }
}
