/*
 * Switches MainActivity to one of its three main tabs, chosen by an index that is fixed when the
 * listener is built.
 */
package app.main;

import android.view.View;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

/**
 * Index 0 opens SCAN, 1 opens CREATE, and any other value opens HISTORY.
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branch, so any other index, e.g. 2 or -1, opens HISTORY.
     */
    public final int index;
    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Each branch calls showTab once and returns, so no branch falls through to the next.
        switch (this.index) {
            case 0:
                MainTab mainTab = MainTab.SCAN;
                // An IllegalStateException from showTab is swallowed, so the click does nothing.
                try {
                    mainActivity.showTab(mainTab);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            case 1:
                MainTab mainTab2 = MainTab.CREATE;
                try {
                    mainActivity.showTab(mainTab2);
                    return;
                } catch (IllegalStateException unused2) {
                    return;
                }
            default:
                MainTab mainTab3 = MainTab.HISTORY;
                try {
                    mainActivity.showTab(mainTab3);
                    return;
                } catch (IllegalStateException unused3) {
                    return;
                }
        }
    }
}
