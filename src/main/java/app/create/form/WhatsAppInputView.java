/*
 * Form that builds a URL QR code for a chat with a phone number, made from a country code field
 * and a number field. isInputValid needs both fields non-empty. getQRCodeData joins "+", the
 * country code and the number, and appends that to a send URL. launchApp opens the app through its
 * package launch intent, or shows a toast when no such app is installed. isPhoneBased returns
 * true.
 */
package app.create.form;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class WhatsAppInputView extends FrameLayout implements QRInputView {
    /**
     * Its text is placed right after "+" and before the number in the phone string.
     */
    public EditText countryInput;
    public EditText textInput;

    /**
     * Null until setOnInputChangeListener; FieldTextWatcher case 4 skips updates while it is null.
     */
    public InputChangeListener listener;

    public WhatsAppInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
        try {
            // getLaunchIntentForPackage returns null when no launchable app with that package name
            // is installed.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (intent != null) {
                getContext().startActivity(intent);
            } else {
                Toast.makeText(getContext(), R.string.no_available_app_found, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from the lookup or from startActivity is printed and swallowed, so the
            // form stays usable.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInputValid() {
        TextView numberView = this.textInput;
        if (numberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textInput");
            throw null;
        }
        // The number is checked first, and an empty number returns false without reading
        // countryInput.
        if (TextUtils.isEmpty(numberView.getEditableText().toString())) {
            return false;
        }
        TextView countryView = this.countryInput;
        if (countryView != null) {
            return !TextUtils.isEmpty(countryView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("countryInput");
        throw null;
    }

    @Override
    public boolean isPhoneBased() {
        return true;
    }

    @Override
    public QRCodeData getQRCodeData() {
        TextView numberView = this.textInput;
        if (numberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textInput");
            throw null;
        }
        String number = numberView.getEditableText().toString();
        TextView countryView = this.countryInput;
        if (countryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countryInput");
            throw null;
        }
        // Texts are joined as typed, with no trimming. For example, country "1" and number
        // "5550100" give "+15550100".
        String phone = "+" + countryView.getEditableText().toString() + number;
        Intrinsics.checkNotNullParameter(phone, "phone");
        return new QRCodeData.Url("whatsapp://send?phone=".concat(phone));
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
