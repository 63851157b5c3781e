package app.create.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.FrameLayout;

/**
 * Shared watcher for several input views. layout must be the class that matches the selector, or
 * the cast in afterTextChanged throws ClassCastException.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final int selector;
    public final FrameLayout layout;

    public FieldTextWatcher(FrameLayout layout, int selector) {
        this.selector = selector;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // selector tells which input view owns this watcher
        switch (selector) {
            // Cases 0, 3, 5, 6 and the default enable the button when this one field is
            // non-empty. Cases 1, 2 and 4 ask the view to check all its fields.
            case 0:
                // TextUtils.isEmpty treats a null editable as empty, so the button is disabled.
                boolean isEmpty = TextUtils.isEmpty(editable);
                ContactInfoView contactInfoView = (ContactInfoView) layout;
                InputChangeListener inputChangeListener = contactInfoView.listener;
                // If setOnInputChangeListener has not been called yet, the edit leaves the button
                // unchanged.
                if (inputChangeListener == null) {
                    return;
                }
                inputChangeListener.setButtonEnabled(!isEmpty);
                return;
            case 1:
                EmailInputView emailInputView = (EmailInputView) layout;
                InputChangeListener inputChangeListener2 = emailInputView.listener;
                if (inputChangeListener2 == null) {
                    return;
                }
                // Email validity depends only on titleET, so typing in subject or detail reports
                // the state of the title.
                boolean isInputValid = emailInputView.isInputValid();
                inputChangeListener2.setButtonEnabled(isInputValid);
                return;
            case 2:
                SmsInputView smsInputView = (SmsInputView) layout;
                InputChangeListener inputChangeListener3 = smsInputView.listener;
                if (inputChangeListener3 == null) {
                    return;
                }
                // SMS validity depends only on the phone field, so an edit to the message alone
                // cannot disable the button while a phone number is present.
                boolean isInputValid2 = smsInputView.isInputValid();
                inputChangeListener3.setButtonEnabled(isInputValid2);
                return;
            case 3:
                boolean isEmpty2 = TextUtils.isEmpty(editable);
                SocialInputView socialInputView = (SocialInputView) layout;
                InputChangeListener inputChangeListener4 = socialInputView.inputChangeListener;
                if (inputChangeListener4 == null) {
                    return;
                }
                inputChangeListener4.setButtonEnabled(!isEmpty2);
                return;
            case 4:
                WhatsAppInputView whatsAppInputView = (WhatsAppInputView) layout;
                InputChangeListener inputChangeListener5 = whatsAppInputView.listener;
                if (inputChangeListener5 == null) {
                    return;
                }
                inputChangeListener5.setButtonEnabled(whatsAppInputView.isInputValid());
                return;
            case 5:
                boolean isEmpty4 = TextUtils.isEmpty(editable);
                YoutubeInputView youtubeInputView = (YoutubeInputView) layout;
                InputChangeListener inputChangeListener6 = youtubeInputView.inputChangeListener;
                if (inputChangeListener6 == null) {
                    return;
                }
                inputChangeListener6.setButtonEnabled(!isEmpty4);
                return;
            case 6:
                boolean isEmpty5 = TextUtils.isEmpty(editable);
                PlainTextInputView plainTextInputView = (PlainTextInputView) layout;
                InputChangeListener inputChangeListener7 = plainTextInputView.inputChangeListener;
                if (inputChangeListener7 == null) {
                    return;
                }
                inputChangeListener7.setButtonEnabled(!isEmpty5);
                return;
        }
        // Any selector other than 0 to 6 is treated as the URL input view.
        boolean isEmpty6 = TextUtils.isEmpty(editable);
        UrlInputView urlInputView = (UrlInputView) layout;
        InputChangeListener inputChangeListener8 = urlInputView.inputChangeListener;
        if (inputChangeListener8 == null) {
            return;
        }
        inputChangeListener8.setButtonEnabled(!isEmpty6);
    }
}
