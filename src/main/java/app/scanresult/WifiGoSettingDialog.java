/*
 * Inflates the wifi_go_setting_bottom_dialog layout and sends clicks on its setting button to the
 * ResultActionListener passed to the constructor. onCreate runs the superclass setup before
 * calling R.
 */
package app.scanresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.ResultActionListener;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class WifiGoSettingDialog extends e7.i {

    public final ResultActionListener onItemClickListener;

    public WifiGoSettingDialog(ResultActionListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, the view comes back unattached and the container only supplies
        // layout params.
        View view = inflater.inflate(R.layout.wifi_go_setting_bottom_dialog, container, false);
        View settingButton = view.findViewById(R.id.wifi_go_setting_button);
        // The button must be a TextView, otherwise the cast throws. A missing id yields null and
        // fails at setOnClickListener.
        TextView settingTextView = (TextView) settingButton;
        settingTextView.setOnClickListener(onItemClickListener);
        return view;
    }

}
