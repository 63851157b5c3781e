/*
 * Keeps one MainActivity reference, fixed at construction and never changed afterwards.
 */
package app.main;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
