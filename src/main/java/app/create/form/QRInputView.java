/*
 * Contract each create form implements: validation, building its QRCodeData, returning its own
 * View, taking a change listener, launchApp and isPhoneBased.
 */
package app.create.form;

import android.view.View;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

public interface QRInputView {
    void launchApp();
    boolean isInputValid();
    boolean isPhoneBased();
    QRCodeData getQRCodeData();
    View getView();
    void setOnInputChangeListener(InputChangeListener listener);
}
