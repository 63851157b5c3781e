/*
 * Updates an ArtistSongInput form's button after each edit by asking the form whether its input is
 * valid and passing that answer to the form's InputChangeListener. selector is stored but never
 * read in this watcher.
 */
package app.create.form;

import android.text.Editable;
import android.text.TextWatcher;

public final class ContentWatcher implements TextWatcher {
    public final int selector;
    public final ArtistSongInput owner;

    public ContentWatcher(ArtistSongInput owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Checked before validation, so isInputValid is not run at all while no listener is set.
        InputChangeListener listener = owner.inputChangeListener;
        if (listener == null) {
            return;
        }
        boolean valid = owner.isInputValid();
        listener.setButtonEnabled(valid);
    }
}
