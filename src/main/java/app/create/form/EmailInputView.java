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
 * Form for an email QR code. titleET, subjectET and detailET must be set before any method reads
 * them, or that method throws.
 */
public final class EmailInputView extends FrameLayout implements QRInputView {
    public EditText detailET;
    public EditText subjectET;
    public EditText titleET;

    public InputChangeListener listener;

    public EmailInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
    }

    @Override
    public boolean isInputValid() {
        TextView textView = this.titleET;
        if (textView != null) {
            // Only titleET must be non-empty; subject and detail may stay blank.
            return !TextUtils.isEmpty(textView.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleET");
        throw null;
    }

    @Override
    public boolean isPhoneBased() {
        return false;
    }

    @Override
    public QRCodeData getQRCodeData() {
        TextView textView = this.titleET;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleET");
            throw null;
        }
        String obj = textView.getEditableText().toString();
        TextView textView2 = this.subjectET;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectET");
            throw null;
        }
        String obj2 = textView2.getEditableText().toString();
        TextView textView3 = this.detailET;
        if (textView3 != null) {
            // Arguments go in the order title, null, subject, detail; the second argument is
            // always null here.
            return new QRCodeData.Email(obj, null, obj2, textView3.getEditableText().toString());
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
