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
 * Form for a geo QR code built from latitude, longitude and a query text that isInputValid does
 * not require.
 */
public final class GeoPosInputView extends FrameLayout implements QRInputView {
    public EditText latInput;
    public EditText longInput;
    public EditText queryInput;

    public InputChangeListener listener;

    public GeoPosInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
    }

    @Override
    public boolean isInputValid() {
        TextView textView = this.latInput;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latInput");
            throw null;
        }
        // Checks only that both coordinates are non-empty, not that they parse as numbers, so
        // "1.2.3" passes here.
        if (TextUtils.isEmpty(textView.getEditableText().toString())) {
            return false;
        }
        TextView textView2 = this.longInput;
        if (textView2 != null) {
            return !TextUtils.isEmpty(textView2.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("longInput");
        throw null;
    }

    @Override
    public boolean isPhoneBased() {
        return false;
    }

    @Override
    public QRCodeData getQRCodeData() {
        TextView textView = this.latInput;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latInput");
            throw null;
        }
        // Double.parseDouble throws NumberFormatException for non-numeric text such as "-";
        // "48.85" gives 48.85.
        double parseDouble = Double.parseDouble(textView.getEditableText().toString());
        TextView textView2 = this.longInput;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("longInput");
            throw null;
        }
        double parseDouble2 = Double.parseDouble(textView2.getEditableText().toString());
        TextView textView3 = this.queryInput;
        if (textView3 != null) {
            // The query is passed exactly as typed, even when empty.
            return new QRCodeData.GeoPos(parseDouble, parseDouble2, textView3.getEditableText().toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("queryInput");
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
