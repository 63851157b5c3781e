/*
 * Form for a geographic-position QR code with latitude, longitude and query fields. isInputValid
 * needs both coordinates non-empty, and getQRCodeData parses them as doubles and builds a
 * QRCodeData.GeoPos together with the query text. All three EditText fields must be set before
 * either method reads them. The listener is stored for NotEmptyWatcher to call, and launchApp does
 * nothing.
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


public final class GeoPosInputView extends FrameLayout implements QRInputView {
    public EditText latInput;
    public EditText longInput;
    public EditText queryInput;

    /**
     * Null until setOnInputChangeListener; NotEmptyWatcher skips its update while it is null.
     */
    public InputChangeListener listener;

    public GeoPosInputView(Context context) {
        super(context);
    }

    @Override
    public void launchApp() {
    }

    @Override
    public boolean isInputValid() {
        TextView latView = this.latInput;
        if (latView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latInput");
            throw null;
        }
        // Latitude is checked first, and an empty latitude returns false without reading
        // longInput.
        if (TextUtils.isEmpty(latView.getEditableText().toString())) {
            return false;
        }
        TextView longView = this.longInput;
        if (longView != null) {
            return !TextUtils.isEmpty(longView.getEditableText().toString());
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
        TextView latView = this.latInput;
        if (latView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latInput");
            throw null;
        }
        // Double.parseDouble turns "48.85" into 48.85 but throws NumberFormatException for text
        // such as "abc". The non-empty check in isInputValid does not test the format.
        double latitude = Double.parseDouble(latView.getEditableText().toString());
        TextView longView = this.longInput;
        if (longView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("longInput");
            throw null;
        }
        double longitude = Double.parseDouble(longView.getEditableText().toString());
        TextView queryView = this.queryInput;
        if (queryView != null) {
            // The query is optional and goes in as "" when the field is blank.
            return new QRCodeData.GeoPos(latitude, longitude, queryView.getEditableText().toString());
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
