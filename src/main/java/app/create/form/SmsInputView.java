/*
 * Form for an SMS QR code with phone and message fields. isInputValid needs only a non-empty
 * phone, and getQRCodeData builds QRCodeData.SMS from both texts. Both EditText fields must be set
 * first, or the methods throw UninitializedPropertyAccessException. launchApp does nothing and
 * isPhoneBased returns false.
 */
package app.create.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

import kotlin.jvm.internal.Intrinsics;


public final class SmsInputView extends FrameLayout implements QRInputView {
    public EditText smsMsgInput;
    public EditText smsPhoneInput;

    /**
     * Null until setOnInputChangeListener; FieldTextWatcher case 2 skips the button update while
     * it is null.
     */
    public InputChangeListener listener;

    public SmsInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
    }

    @Override
    public boolean isInputValid() {
        TextView phoneView = this.smsPhoneInput;
        if (phoneView != null) {
            // An empty message still counts as valid input.
            return !TextUtils.isEmpty(phoneView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("smsPhoneInput");
        throw null;
    }

    @Override
    public boolean isPhoneBased() {
        return false;
    }

    @Override
    public QRCodeData getQRCodeData() {
        TextView phoneView = this.smsPhoneInput;
        if (phoneView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smsPhoneInput");
            throw null;
        }
        String phone = phoneView.getEditableText().toString();
        TextView messageView = this.smsMsgInput;
        if (messageView != null) {
            // Phone comes first and message second; an empty message is passed as "".
            return new QRCodeData.SMS(phone, messageView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("smsMsgInput");
        throw null;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setOnInputChangeListener(InputChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
