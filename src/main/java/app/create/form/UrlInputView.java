/*
 * Form view with a single URL field; it is valid once the field is non-empty, and its text goes
 * into a QRCodeData.Url unchanged, with no format check.
 */
package app.create.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;


public final class UrlInputView extends FrameLayout implements QRInputView {

    public EditText urlInput;
    /**
     * Stored only; this class never calls it, so edits notify no one from here.
     */
    public InputChangeListener inputChangeListener;

    public UrlInputView(Context context) {
        super(context);
    }



    @Override
    public View getView() {
        return this;
    }

    @Override
    public QRCodeData getQRCodeData() {
        String url = urlInput.getEditableText().toString();
        return new QRCodeData.Url(url);
    }

    @Override
    public boolean isInputValid() {

        return !TextUtils.isEmpty(urlInput.getEditableText().toString());
    }

    @Override
    public void setOnInputChangeListener(InputChangeListener listener) {
        inputChangeListener = listener;
    }

    @Override
    public boolean isPhoneBased() {
        // Returns false, whereas ArtistSongInput and YoutubeInputView return true.
        return false;
    }

    @Override
    public void launchApp() {
        //no app to launch
    }
}
