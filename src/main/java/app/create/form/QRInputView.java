package app.create.form;

import android.view.View;

import app.qr.QrCodeContent;

/**
 * A form for one QR content type. Its watchers pass validity to the listener, and getQRCodeData
 * builds the content.
 */
public interface QRInputView {
    void launchApp();
    boolean isInputValid();
    boolean isPhoneBased();
    QrCodeContent getQRCodeData();
    View getView();
    void setOnInputChangeListener(InputChangeListener listener);
}
