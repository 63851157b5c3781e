/*
 * Handles the three buttons of the rating sheet in one click listener, picking the branch by the
 * index given in RateBottomSheet.v. Index 0 turns the like-or-dislike question into the star step.
 * It hides both buttons, shows the tip and the stars, and attaches RateChangeListener. Index 1
 * logs a refusal, calls FeedbackHelper.sendFeedback, then shares a tail with the bottom-button
 * branch. That branch reads the star count and opens the store page only for exactly five stars,
 * otherwise it sends feedback. The shared tail calls AdController.showAd, stores have_rate as true
 * and dismisses the sheet.
 */
package rating;

import prefs.PrefsWrapper;

import strings.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppPrefs;
import app.util.Analytics;
import app.util.FeedbackHelper;
import app.util.AdController;

import scannerapp.barcodescanner.qrscanner.R;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class RateClickListener implements View.OnClickListener {
    // 0: "I like" button, 1: "don't like" button, otherwise the feedback/rate button
    public final int index;
    /**
     * Gives access to the sheet's view fields, which must be filled by RateBottomSheet.v before
     * any click arrives.
     */
    public final RateBottomSheet fragment;

    public RateClickListener(RateBottomSheet rateBottomSheet, int index) {
        this.index = index;
        this.fragment = rateBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RateBottomSheet rateBottomSheet = this.fragment;
        switch (this.index) {
            case 0:
                // The event is logged before any view field is checked, so it is recorded even if
                // a later check throws.
                Analytics.logEvent("rate", MapsKt.mapOf(new Pair("rate_click", "yes")));
                View rootView = rateBottomSheet.mRootView;
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                    throw null;
                }
                ((TextView) rootView.findViewById(R.id.rate_i_like)).setVisibility(View.GONE);
                View rootView2 = rateBottomSheet.mRootView;
                if (rootView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                    throw null;
                }
                ((TextView) rootView2.findViewById(R.id.rate_dont_like)).setVisibility(View.GONE);
                TextView mainTV = rateBottomSheet.mainTV;
                if (mainTV == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                    throw null;
                }
                mainTV.setText(R.string.rate_how_much_do_you_like);
                TextView tipsTV = rateBottomSheet.tipsTV;
                if (tipsTV == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tipsTV");
                    throw null;
                }
                // The tip and the stars appear together with the new caption.
                tipsTV.setVisibility(View.VISIBLE);
                TextView tipsTV2 = rateBottomSheet.tipsTV;
                if (tipsTV2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tipsTV");
                    throw null;
                }
                tipsTV2.setText(R.string.rate_five_star_is_best);
                TextView feedbackTV = rateBottomSheet.feedbackTV;
                if (feedbackTV == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                    throw null;
                }
                // The bottom button stays hidden until RateChangeListener sees at least one star,
                // so the default branch is only reachable after a rating is set.
                feedbackTV.setVisibility(View.GONE);
                RatingBar ratingBar = rateBottomSheet.ratingBar;
                if (ratingBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
                    throw null;
                }
                ratingBar.setVisibility(View.VISIBLE);
                ImageView ratingBarBling = rateBottomSheet.ratingBarBling;
                if (ratingBarBling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingBarBling");
                    throw null;
                }
                ratingBarBling.setVisibility(View.VISIBLE);
                RatingBar ratingBar2 = rateBottomSheet.ratingBar;
                if (ratingBar2 != null) {
                    // Star changes only update the caption and icon from this point on, since this
                    // is the only place the listener is attached.
                    ratingBar2.setOnRatingBarChangeListener(new RateChangeListener(rateBottomSheet));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
                    throw null;
                }
            case 1:
                Analytics.logEvent("rate", MapsKt.mapOf(new Pair("rate_click", "no")));
                FeedbackHelper.sendFeedback(null);
                Analytics.logEvent("feedback", MapsKt.mapOf(new Pair("name", "no_rate")));
                AdController.showAd();
                // A null AppPrefs.prefs throws naming mSharedPref before dismiss, so the sheet
                // stays open in that case.
                PrefsWrapper prefsWrapper = AppPrefs.prefs;
                if (prefsWrapper != null) {
                    // The preference is written before dismiss, so it is stored even if dismissing
                    // fails.
                    prefsWrapper.putBoolean("have_rate", true);
                    rateBottomSheet.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                throw null;
            default:
                StringBuilder builder = new StringBuilder();
                RatingBar ratingBar3 = rateBottomSheet.ratingBar;
                if (ratingBar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
                    throw null;
                }
                // The rating is cast to int, which truncates it: 4.0 gives 4, and a fractional 3.5
                // would also give 3.
                String starLabel = StringUtils.concat(builder, (int) ratingBar3.getRating(), "_star");
                Analytics.logEvent("rate", MapsKt.mapOf(new Pair("rate_star", starLabel)));
                RatingBar ratingBar4 = rateBottomSheet.ratingBar;
                if (ratingBar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
                    throw null;
                }
                // Only exactly 5.0 opens the store. Every other value, including a fractional 4.5,
                // goes to the feedback branch.
                if (ratingBar4.getRating() == 5.0f) {
                    Context context = rateBottomSheet.requireContext();
                    String packageName = context.getPackageName();
                    // The store link carries this app's own package name, so it always points at
                    // the running app's listing.
                    Uri marketUri = Uri.parse("market://details?id=" + packageName);
                    boolean opened = false;
                    // Limiting the intent to the store package makes startActivity throw
                    // ActivityNotFoundException when that app is missing. The catch then leaves
                    // opened false.
                    Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                    intent.setPackage("com.android.vending");
                    // The store opens in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                        opened = true;
                    } catch (ActivityNotFoundException e) {
                    }
                    // Fall back to the web store page when the Play Store app is unavailable
                    if (!opened) {
                        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                        Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
                        try {
                            // A failure here is swallowed too, so the ad, preference write and
                            // dismiss below still run even when no page opened.
                            context.startActivity(webIntent);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                } else {
                    FeedbackHelper.sendFeedback(null);
                    StringBuilder sb = new StringBuilder();
                    sb.append("rate_star_");
                    RatingBar ratingBar5 = rateBottomSheet.ratingBar;
                    if (ratingBar5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
                        throw null;
                    }
                    // Appending the float keeps its decimal form, so 3 stars logs as
                    // rate_star_3.0, unlike the truncated 3 in the rate_star event above.
                    sb.append(ratingBar5.getRating());
                    Analytics.logEvent("feedback", MapsKt.mapOf(new Pair("name", sb.toString())));
                }
                AdController.showAd();
                // Like the dislike branch, this branch marks have_rate as true whether the store
                // opened or feedback was sent.
                PrefsWrapper prefsWrapper2 = AppPrefs.prefs;
                if (prefsWrapper2 != null) {
                    prefsWrapper2.putBoolean("have_rate", true);
                    rateBottomSheet.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                throw null;
        }
    }
}
