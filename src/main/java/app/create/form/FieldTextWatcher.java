/*
 * One TextWatcher class serves eight input views, and selector says which view type layout is and
 * how to judge it after each edit. For some cases only the edited text matters, and the button is
 * enabled while that text is non-empty. Cases 1, 2 and 4 instead ask the view's isInputValid,
 * which may read other fields. Every case returns without effect while the view has no listener,
 * and a layout of the wrong type for its selector throws ClassCastException.
 */
package app.create.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.FrameLayout;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * 0 ContactInfoView, 1 EmailInputView, 2 SmsInputView, 3 SocialInputView, 4 WhatsAppInputView,
     * 5 YoutubeInputView, 6 PlainTextInputView, and any other value UrlInputView.
     */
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
                // Only the edited text is tested; TextUtils.isEmpty treats null and zero length as
                // empty.
                boolean contactEmpty = TextUtils.isEmpty(editable);
                ContactInfoView contactInfoView = (ContactInfoView) layout;
                InputChangeListener contactListener = contactInfoView.listener;
                if (contactListener == null) {
                    return;
                }
                contactListener.setButtonEnabled(!contactEmpty);
                return;
            case 1:
                EmailInputView emailInputView = (EmailInputView) layout;
                InputChangeListener emailListener = emailInputView.listener;
                if (emailListener == null) {
                    return;
                }
                // Email validity depends only on addressET, so typing in subject or detail reports
                // the state of the address.
                boolean emailValid = emailInputView.isInputValid();
                emailListener.setButtonEnabled(emailValid);
                return;
            case 2:
                // SMS validity rests on smsPhoneInput alone, so an edit to the message reports the
                // phone field's state.
                SmsInputView smsInputView = (SmsInputView) layout;
                InputChangeListener smsListener = smsInputView.listener;
                if (smsListener == null) {
                    return;
                }
                boolean smsValid = smsInputView.isInputValid();
                smsListener.setButtonEnabled(smsValid);
                return;
            case 3:
                boolean socialEmpty = TextUtils.isEmpty(editable);
                SocialInputView socialInputView = (SocialInputView) layout;
                InputChangeListener socialListener = socialInputView.inputChangeListener;
                if (socialListener == null) {
                    return;
                }
                socialListener.setButtonEnabled(!socialEmpty);
                return;
            case 4:
                WhatsAppInputView whatsAppInputView = (WhatsAppInputView) layout;
                InputChangeListener whatsAppListener = whatsAppInputView.listener;
                if (whatsAppListener == null) {
                    return;
                }
                // WhatsAppInputView needs both its number and country fields non-empty, so editing
                // either one re-checks both.
                whatsAppListener.setButtonEnabled(whatsAppInputView.isInputValid());
                return;
            case 5:
                // Same rule as the contact case, applied to the YouTube view's edited field.
                boolean youtubeEmpty = TextUtils.isEmpty(editable);
                YoutubeInputView youtubeInputView = (YoutubeInputView) layout;
                InputChangeListener youtubeListener = youtubeInputView.inputChangeListener;
                if (youtubeListener == null) {
                    return;
                }
                youtubeListener.setButtonEnabled(!youtubeEmpty);
                return;
            case 6:
                // Same rule again, for the plain-text view.
                boolean plainTextEmpty = TextUtils.isEmpty(editable);
                PlainTextInputView plainTextInputView = (PlainTextInputView) layout;
                InputChangeListener plainTextListener = plainTextInputView.inputChangeListener;
                if (plainTextListener == null) {
                    return;
                }
                plainTextListener.setButtonEnabled(!plainTextEmpty);
                return;
        }
        // Fallthrough for any selector outside 0 to 6, such as 7 or -1, which treats layout as a
        // UrlInputView.
        boolean urlEmpty = TextUtils.isEmpty(editable);
        UrlInputView urlInputView = (UrlInputView) layout;
        InputChangeListener urlListener = urlInputView.inputChangeListener;
        if (urlListener == null) {
            return;
        }
        urlListener.setButtonEnabled(!urlEmpty);
    }
}
