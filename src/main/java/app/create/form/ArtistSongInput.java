/*
 * Form view that collects an artist and a song name, reports itself valid only when both are
 * non-empty, and turns the two strings into a QRCodeData value.
 */
package app.create.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;


public final class ArtistSongInput extends FrameLayout implements QRInputView {

    /**
     * Both fields must be assigned before getQRCodeData or isInputValid runs, because those
     * methods read them without null checks.
     */
    public EditText artistInput, songNameInput;

    public ArtistSongInput(Context context) {
        super(context);
    }

    /**
     * Stored only; nothing in this class calls it.
     */
    public InputChangeListener inputChangeListener;

    @Override
    public View getView() {
        return this;
    }

    @Override
    public QRCodeData getQRCodeData() {
        String artist = artistInput.getEditableText().toString();
        String songName = songNameInput.getEditableText().toString();
        // Artist goes first and song name second, with no trimming or escaping.
        return new QRCodeData.SMS(artist, songName);
    }

    @Override
    public boolean isInputValid() {
        return !TextUtils.isEmpty(artistInput.getEditableText().toString()) &&
            !TextUtils.isEmpty(songNameInput.getEditableText().toString());
    }

    @Override
    public void setOnInputChangeListener(
        InputChangeListener listener) {
        inputChangeListener = listener;
    }

    @Override
    public boolean isPhoneBased() {
        return true;
    }

    /**
     * Nothing to launch here, unlike YoutubeInputView.
     */
    @Override
    public void launchApp() {
        //no app to launch
    }
}
