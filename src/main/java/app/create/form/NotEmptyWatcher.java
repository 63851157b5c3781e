package app.create.form;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the button only while both coordinates are filled (the form's isInputValid), whichever
 * one was edited. Without a listener the edit changes nothing.
 */
public final class NotEmptyWatcher implements TextWatcher {
    public final int selector;
    public final GeoPosInputView owner;

    public NotEmptyWatcher(GeoPosInputView owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty = !owner.isInputValid();
        InputChangeListener listener = owner.listener;
        if (listener == null) {
            return;
        }
        listener.setButtonEnabled(!isEmpty);
    }
}
