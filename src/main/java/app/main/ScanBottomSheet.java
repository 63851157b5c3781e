package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * The scan screen's bottom sheet: a title, a message, a cancel and a confirm button. Built with
 * no arguments it is the "no code found" sheet of a gallery picture, whose confirm button offers
 * to send the picture to support; the camera permission sheet passes its own texts. The
 * listeners are set by whoever shows the sheet; without a cancel listener, cancel dismisses.
 */
public final class ScanBottomSheet extends BottomSheetDialogFragment {
    public final String tag = "ScanViewHolder";

    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public TextView titleView;
    public TextView messageView;
    public View cancelButton;
    public View confirmButton;

    private final int titleRes;
    private final int messageRes;
    private final int confirmRes;

    public ScanBottomSheet() {
        this(R.string.scan_no_code_found, R.string.scan_no_code_feedback, R.string.scan_send_feedback);
    }

    public ScanBottomSheet(int titleRes, int messageRes, int confirmRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.confirmRes = confirmRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_bottom_sheet, container, false);
        titleView = view.findViewById(R.id.scan_sheet_title);
        messageView = view.findViewById(R.id.scan_sheet_message);
        cancelButton = view.findViewById(R.id.scan_sheet_cancel);
        confirmButton = view.findViewById(R.id.scan_sheet_confirm);
        titleView.setText(titleRes);
        messageView.setText(messageRes);
        ((TextView) confirmButton).setText(confirmRes);
        cancelButton.setOnClickListener(cancelListener != null ? cancelListener : v -> dismiss());
        confirmButton.setOnClickListener(confirmListener);
        return view;
    }
}
