/*
 * Updates the history screen's title area from observed values, with kind picking the role. Kind 0
 * receives whether selection mode is on and swaps the title view with the tab layout. Any other
 * kind receives the map of selected items and shows its size in the title. Views are read from the
 * fragment at call time, so they must be set before the first value arrives, or an
 * uninitialized-property exception is thrown.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView;

import kotlin.Unit;

public final class TitleStateFunction implements Function1 {
    /**
     * Kind 0 expects a Boolean value; every other value expects a HashMap.
     */
    public final int kind;
    public final HistoryFragment fragment;

    public TitleStateFunction(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Unit is returned on every path that does not throw.
        Unit unit = Unit.INSTANCE;
        HistoryFragment historyFragment = this.fragment;
        switch (this.kind) {
            case 0:
                boolean selecting = ((Boolean) value).booleanValue();
                QrcTitleView qrcTitleView = historyFragment.qrcTitleView;
                if (qrcTitleView != null) {
                    // True shows the title view and its text and hides the tab layout; false does
                    // the reverse.
                    qrcTitleView.setVisibility(selecting ? View.VISIBLE : View.GONE);
                    View view = historyFragment.tabLayout;
                    if (view != null) {
                        view.setVisibility(selecting ? View.GONE : View.VISIBLE);
                        // The title view is read again here, and a null at this point throws as
                        // well.
                        QrcTitleView qrcTitleView2 = historyFragment.qrcTitleView;
                        if (qrcTitleView2 != null) {
                            qrcTitleView2.getTitleTextView().setVisibility(selecting ? View.VISIBLE : View.GONE);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("qrcTitleView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("qrcTitleView");
                throw null;
            default:
                HashMap selected = (HashMap) value;
                QrcTitleView qrcTitleView3 = historyFragment.qrcTitleView;
                if (qrcTitleView3 != null) {
                    TextView titleTextView = qrcTitleView3.getTitleTextView();
                    Object[] formatArgs = new Object[1];
                    // The count is passed as a string: three selected entries give "3", and an
                    // empty map gives "0".
                    formatArgs[0] = String.valueOf(selected.size());
                    titleTextView.setText(historyFragment.getResources().getString(R.string.selected, formatArgs));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("qrcTitleView");
                throw null;
        }
    }
}
