package rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class RateChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateBottomSheet fragment;

    public RateChangeListener(RateBottomSheet rateBottomSheet) {
        this.fragment = rateBottomSheet;
    }

    // Updates caption, face icon and the feedback/rate button for the chosen star count
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateBottomSheet rateBottomSheet = this.fragment;
        // The comparisons are exact. Only whole-star ratings match a branch, so a half step such
        // as 2.5 keeps the previous caption, icon and button. fromUser is ignored, so changes made
        // in code update the sheet too.
        if (rating == 0.0f) {
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                // Zero stars restores the opening question and the neutral face.
                mainTV.setText(R.string.rate_how_much_do_you_like);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_normal);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        // The button stays hidden at zero stars, so the feedback/rate action
                        // cannot be taken without choosing a rating.
                        feedbackTV.setVisibility(View.GONE);
                        return;
                    } else {
                        // The helper reports the unset field by name. The throw null after it
                        // means the method never goes past a missing view, even if the helper
                        // returns.
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        } else if (rating == 1.0f) {
            TextView mainTV2 = rateBottomSheet.mainTV;
            if (mainTV2 != null) {
                // One to four stars show the button labelled as feedback. In RateClickListener,
                // any rating below five sends feedback rather than opening the store.
                mainTV2.setText(R.string.rate_very_bad);
                ImageView rateIV2 = rateBottomSheet.rateIV;
                if (rateIV2 != null) {
                    rateIV2.setImageResource(R.drawable.rate_1_star);
                    TextView feedbackTV2 = rateBottomSheet.feedbackTV;
                    if (feedbackTV2 != null) {
                        feedbackTV2.setVisibility(View.VISIBLE);
                        TextView feedbackTV3 = rateBottomSheet.feedbackTV;
                        if (feedbackTV3 != null) {
                            feedbackTV3.setText(R.string.Feedback);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        } else if (rating == 2.0f) {
            TextView mainTV3 = rateBottomSheet.mainTV;
            if (mainTV3 != null) {
                // The two- to four-star branches do not return early. They reach the end of the
                // method once the button text is set, so adding code after this chain would run
                // for these ratings only.
                mainTV3.setText(R.string.rate_bad);
                ImageView rateIV3 = rateBottomSheet.rateIV;
                if (rateIV3 != null) {
                    rateIV3.setImageResource(R.drawable.rate_2_star);
                    TextView feedbackTV4 = rateBottomSheet.feedbackTV;
                    if (feedbackTV4 != null) {
                        feedbackTV4.setVisibility(View.VISIBLE);
                        TextView feedbackTV5 = rateBottomSheet.feedbackTV;
                        if (feedbackTV5 != null) {
                            feedbackTV5.setText(R.string.Feedback);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        } else if (rating == 3.0f) {
            TextView mainTV4 = rateBottomSheet.mainTV;
            if (mainTV4 != null) {
                mainTV4.setText(R.string.rate_average);
                ImageView rateIV4 = rateBottomSheet.rateIV;
                if (rateIV4 != null) {
                    rateIV4.setImageResource(R.drawable.rate_3_star);
                    TextView feedbackTV6 = rateBottomSheet.feedbackTV;
                    if (feedbackTV6 != null) {
                        feedbackTV6.setVisibility(View.VISIBLE);
                        TextView feedbackTV7 = rateBottomSheet.feedbackTV;
                        if (feedbackTV7 != null) {
                            feedbackTV7.setText(R.string.Feedback);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        } else if (rating == 4.0f) {
            TextView mainTV5 = rateBottomSheet.mainTV;
            if (mainTV5 != null) {
                mainTV5.setText(R.string.rate_not_very_good);
                ImageView rateIV5 = rateBottomSheet.rateIV;
                if (rateIV5 != null) {
                    rateIV5.setImageResource(R.drawable.rate_4_star);
                    TextView feedbackTV8 = rateBottomSheet.feedbackTV;
                    if (feedbackTV8 != null) {
                        feedbackTV8.setVisibility(View.VISIBLE);
                        TextView feedbackTV9 = rateBottomSheet.feedbackTV;
                        if (feedbackTV9 != null) {
                            feedbackTV9.setText(R.string.Feedback);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        } else if (rating == 5.0f) {
            TextView mainTV6 = rateBottomSheet.mainTV;
            if (mainTV6 != null) {
                // Five stars is the only rating whose button text is "rate". This matches the
                // click handler, which opens the store page only at exactly 5.0.
                mainTV6.setText(R.string.rate_good);
                ImageView rateIV6 = rateBottomSheet.rateIV;
                if (rateIV6 != null) {
                    rateIV6.setImageResource(R.drawable.rate_5_star);
                    TextView feedbackTV10 = rateBottomSheet.feedbackTV;
                    if (feedbackTV10 != null) {
                        feedbackTV10.setVisibility(View.VISIBLE);
                        TextView feedbackTV11 = rateBottomSheet.feedbackTV;
                        if (feedbackTV11 != null) {
                            feedbackTV11.setText(R.string.rate);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rateIV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTV");
                throw null;
            }
        }
    }
}
