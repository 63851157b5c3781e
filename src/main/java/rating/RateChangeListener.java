/*
 * Keeps the sheet's caption, face icon and bottom button in step with the number of stars chosen.
 * Each whole rating from 0 to 5 has its own branch that sets a caption string and a face drawable.
 * Zero hides the bottom button, one to four show it labelled Feedback, and five shows it labelled
 * rate. RateClickListener's default branch later reads the same rating to decide between opening
 * the store page and sending feedback. The views come from the public fields of RateBottomSheet,
 * so RateBottomSheet.v must have filled them first. Both fromUser and ratingBar are ignored, so a
 * rating set from code updates the sheet the same way.
 */
package rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class RateChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * The sheet whose view fields are rewritten on each change. It is never null-checked itself,
     * only its fields.
     */
    public final RateBottomSheet fragment;

    public RateChangeListener(RateBottomSheet rateBottomSheet) {
        this.fragment = rateBottomSheet;
    }

    // Updates caption, face icon and the feedback/rate button for the chosen star count
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateBottomSheet rateBottomSheet = this.fragment;
        // The branches use exact float equality. A fractional value such as 2.5 matches none of
        // them and leaves whatever caption, icon and button state was shown before.
        if (rating == 0.0f) {
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                // With no stars the sheet goes back to the question caption and neutral face, and
                // the bottom button is hidden (GONE), so it cannot be clicked.
                mainTV.setText(R.string.rate_how_much_do_you_like);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_normal);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.GONE);
                        return;
                    } else {
                        // The Kotlin helper throws UninitializedPropertyAccessException naming the
                        // field, so the throw null after it is never reached. Every else branch in
                        // this method works the same way.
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
            // From one star up, the button is made visible before its label is set. The return
            // below and the end of the else-if chain have the same effect.
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                mainTV.setText(R.string.rate_very_bad);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_1_star);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.VISIBLE);
                        // The same field is read and null-checked a second time. It can only
                        // differ from the first read if another thread changed it in between.
                        TextView feedbackLabel = rateBottomSheet.feedbackTV;
                        if (feedbackLabel != null) {
                            feedbackLabel.setText(R.string.Feedback);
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
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                // Ratings of two, three and four differ from one star only in caption and
                // drawable. Each keeps the Feedback label, so RateClickListener sends feedback for
                // all of them.
                mainTV.setText(R.string.rate_bad);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_2_star);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.VISIBLE);
                        TextView feedbackLabel = rateBottomSheet.feedbackTV;
                        if (feedbackLabel != null) {
                            feedbackLabel.setText(R.string.Feedback);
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
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                mainTV.setText(R.string.rate_average);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_3_star);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.VISIBLE);
                        TextView feedbackLabel = rateBottomSheet.feedbackTV;
                        if (feedbackLabel != null) {
                            feedbackLabel.setText(R.string.Feedback);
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
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                mainTV.setText(R.string.rate_not_very_good);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_4_star);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.VISIBLE);
                        TextView feedbackLabel = rateBottomSheet.feedbackTV;
                        if (feedbackLabel != null) {
                            feedbackLabel.setText(R.string.Feedback);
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
            TextView mainTV = rateBottomSheet.mainTV;
            if (mainTV != null) {
                // Five stars is the only rating that relabels the button as rate.
                // RateClickListener's default branch checks for exactly 5.0 to open the store page
                // instead of sending feedback.
                mainTV.setText(R.string.rate_good);
                ImageView rateIV = rateBottomSheet.rateIV;
                if (rateIV != null) {
                    rateIV.setImageResource(R.drawable.rate_5_star);
                    TextView feedbackTV = rateBottomSheet.feedbackTV;
                    if (feedbackTV != null) {
                        feedbackTV.setVisibility(View.VISIBLE);
                        TextView feedbackLabel = rateBottomSheet.feedbackTV;
                        if (feedbackLabel != null) {
                            // A later change down to four or fewer stars sets the label back to
                            // Feedback, so the label always follows the current rating.
                            feedbackLabel.setText(R.string.rate);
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
