/*
 * A callback that copies the model's show name into the name label of the activity's category view
 * when invoked. If the category view or its label is null, the call does nothing. It returns Unit.
 */
package app.scanresult;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcCategoryView;

public final class ShowNameUpdater implements Function0 {
    public final ScanResultActivity activity;
    public final QrcDBModel model;


    public ShowNameUpdater(ScanResultActivity scanResultActivity, QrcDBModel qrcDBModel) {
        this.activity = scanResultActivity;
        this.model = qrcDBModel;
    }


    @Override
    public final Object invoke() {
        QrcCategoryView qrcCategoryView = this.activity.categoryView;
        if (qrcCategoryView != null) {
            TextView textView = qrcCategoryView.getNameTV();
            if (textView != null) {
                // The model must not be null whenever the label exists.
                textView.setText(model.getShowName());
            }
        }
        return Unit.INSTANCE;
    }
}
