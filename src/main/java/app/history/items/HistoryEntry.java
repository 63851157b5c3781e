package app.history.items;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/**
 * The row of one stored code. position is its index in the list; description is the row's second
 * line, the code's content as text (the raw value when the content cannot be read).
 */
public final class HistoryEntry extends HistoryItem {
    public final QrcDBModel model;
    public final int position;
    public final String description;

    public HistoryEntry(QrcDBModel model, int position) {
        this.model = model;
        this.position = position;
        QRCodeData data = model.getCreateQRCodeData();
        this.description = data != null ? data.formatData() : model.getRawValue();
    }
}
