package app.create.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

import kotlin.jvm.internal.Intrinsics;


/**
 * Form for an email QR code. addressET, subjectET and detailET must be set before any method reads
 * them, or that method throws.
 */
public final class EmailInputView extends FrameLayout implements QRInputView {
    public EditText detailET;
    public EditText subjectET;
    public EditText addressET;

    public InputChangeListener listener;

    public EmailInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
    }

    @Override
    public boolean isInputValid() {
        TextView addressView = this.addressET;
        if (addressView != null) {
            // Only addressET must be non-empty; subject and detail may stay blank.
            return !TextUtils.isEmpty(addressView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("addressET");
        throw null;
    }

    @Override
    public boolean isPhoneBased() {
        return false;
    }

    @Override
    public QRCodeData getQRCodeData() {
        TextView addressView = this.addressET;
        if (addressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressET");
            throw null;
        }
        String address = addressView.getEditableText().toString();
        TextView subjectView = this.subjectET;
        if (subjectView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectET");
            throw null;
        }
        String subject = subjectView.getEditableText().toString();
        TextView detailView = this.detailET;
        if (detailView != null) {
            // Arguments go in the order address, null, subject, detail; the second argument is
            // always null here.
            return new QRCodeData.Email(address, null, subject, detailView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("detailET");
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
