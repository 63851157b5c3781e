/*
 * Builds the view of a rating bottom sheet and wires it up. v inflates the layout, attaches
 * RateClickListener with indices 0, 1 and 2 to the like, dislike and bottom buttons, and stores
 * the caption, tip, face icon, star bar and bling image in public fields. Those fields are the
 * state shared with RateClickListener and RateChangeListener, which read them later to move the
 * sheet from its like-or-dislike question to its star step. v must therefore run before any of
 * those listeners fire.
 */
package rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class RateBottomSheet extends e7.i {
    /**
     * Set from the inflated layout in v. RateClickListener looks up the like and dislike buttons
     * through this view again, so it must stay the view v returned.
     */
    public View mRootView;
    public TextView mainTV;
    public TextView feedbackTV;
    /**
     * Gets a RateChangeListener only when the like button is clicked, and its rating is read again
     * when the bottom button is clicked.
     */
    public RatingBar ratingBar;
    public ImageView ratingBarBling;
    public ImageView rateIV;
    public TextView tipsTV;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // With attachToRoot false, inflate returns the new view unattached, and container only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.main_rate_bottom_sheet_fragment, container, false);
        this.mRootView = view;

        View rootView = this.mRootView;
        if (rootView != null) {

            ((TextView) rootView.findViewById(R.id.rate_i_like)).setOnClickListener(new RateClickListener(this, 0));
            View rootView2 = this.mRootView;
            if (rootView2 != null) {

                ((TextView) rootView2.findViewById(R.id.rate_dont_like)).setOnClickListener(new RateClickListener(this, 1));

                View rootView3 = this.mRootView;
                if (rootView3 != null) {

                    // These lookups are stored without a check. If an id were absent, the field
                    // stays null and the first listener that reads it throws
                    // UninitializedPropertyAccessException.
                    this.rateIV = (ImageView) rootView3.findViewById(R.id.rate_icon);

                    View rootView4 = this.mRootView;
                    if (rootView4 != null) {

                        this.mainTV = (TextView) rootView4.findViewById(R.id.rate_main_text);

                        View rootView5 = this.mRootView;
                        if (rootView5 != null) {

                            this.tipsTV = (TextView) rootView5.findViewById(R.id.rate_tips_text);

                            View rootView6 = this.mRootView;
                            if (rootView6 != null) {

                                this.feedbackTV = (TextView) rootView6.findViewById(R.id.rate_feedback_btn);

                                TextView feedbackTV = this.feedbackTV;
                                // feedbackTV is the only lookup checked here, because a click
                                // listener is set on it straight away.
                                if (feedbackTV != null) {
                                    feedbackTV.setOnClickListener(new RateClickListener(this, 2));

                                    View rootView7 = this.mRootView;
                                    if (rootView7 != null) {
                                        this.ratingBar = (RatingBar) rootView7.findViewById(R.id.rate_rating_star);
                                        View rootView8 = this.mRootView;
                                        if (rootView8 != null) {
                                            this.ratingBarBling = (ImageView) rootView8.findViewById(R.id.rate_rating_star_bling);

                                            View rootView9 = this.mRootView;
                                            if (rootView9 != null) {
                                                return rootView9;
                                            } else {
                                                // Each else branch throws through the Kotlin helper
                                                // with the field's name, so the throw null at the
                                                // end is never reached.
                                                Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("feedbackTV");
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        }
        throw null;
    }
}
