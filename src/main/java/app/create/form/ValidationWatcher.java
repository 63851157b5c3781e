/*
 * After each text edit in a CalendarEventView, passes the view's isInputValid result to its
 * InputChangeListener. selector is stored but not read here.
 */
package app.create.form;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValidationWatcher implements TextWatcher {
    public final int selector;
    public final CalendarEventView owner;

    public ValidationWatcher(CalendarEventView owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Returning early while no listener is set means isInputValid is not called at all.
        InputChangeListener listener = owner.listener;
        if (listener == null) {
            return;
        }
        boolean valid = owner.isInputValid();
        listener.setButtonEnabled(valid);
    }
}
