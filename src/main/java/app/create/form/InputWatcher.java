/*
 * Text watcher that, after each edit of a Wi-Fi form field, re-runs the form's own validity check
 * and passes the result to its listener to enable or disable the button.
 */
package app.create.form;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputWatcher implements TextWatcher {

    /**
     * Both branches of afterTextChanged run the same code, so kind changes nothing about
     * behaviour.
     */
    public final int kind;
    public final WifiFormView view;

    public InputWatcher(WifiFormView wifiFormView, int kind) {
        this.kind = kind;
        this.view = wifiFormView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                InputChangeListener inputChangeListener = view.inputChangeListener;
                // With no listener attached, edits are ignored.
                if (inputChangeListener != null) {
                    // Validity is asked of the form view; the edited text itself is not inspected
                    // here.
                    boolean isInputValid = view.isInputValid();
                    inputChangeListener.setButtonEnabled(isInputValid);
                    return;
                }
                return;
            default:
                InputChangeListener inputChangeListener2 = view.inputChangeListener;
                if (inputChangeListener2 != null) {
                    boolean isInputValid2 = view.isInputValid();
                    inputChangeListener2.setButtonEnabled(isInputValid2);
                    return;
                }
                return;
        }
    }

    /**
     * Only the settled text matters, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
