/*
 * Keeps an input under its optional length cap: after each edit it cuts the overflowing tail of
 * the inserted text, puts the cursor at the cut, refreshes the count label, and tells the listener
 * whether the text is non-empty.
 */
package app.create.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CharLimitWatcher implements TextWatcher {
    public final SingleLineInputView view;
    public int previousLength;
    public int changeStart;

    public CharLimitWatcher(SingleLineInputView view) {
        this.view = view;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The replaced text is left out, so the length gained is the inserted text's length.
        previousLength = s != null ? s.length() - count : 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
    }

    @Override
    public void afterTextChanged(Editable s) {

        boolean inputValid = !TextUtils.isEmpty(s);
        if (view.inputChangeListener != null) {
            view.inputChangeListener.setButtonEnabled(inputValid);
        }
        if (view.maxLength != null) {
            int newLength = s != null ? s.length() : 0;
            if (newLength > view.maxLength) {
                int exceed = newLength - view.maxLength;
                // Index where the overflow starts: the inserted length minus the excess, offset by
                // the edit start. Example: with cap 10 and eight chars, pasting three at 8 gives
                // previousLength 8, newLength 11, exceed 1 and deletedCount 10, so only the last
                // pasted char is removed.
                int deletedCount = newLength - previousLength - exceed + changeStart;
                // drop the tail of the inserted text that goes over the limit
                String correct = String.valueOf(s != null ? s.delete(deletedCount, changeStart + newLength - previousLength) : null);

                view.textInput.setText(correct);
                view.textInput.setSelection(deletedCount);

            }
            view.limitView.setText(
                (s != null ? Integer.valueOf(s.length()) : null) + "/" + view.maxLength);
        }


    }
}
