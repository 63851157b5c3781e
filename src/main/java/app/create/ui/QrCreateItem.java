/*
 * Describes one create option: the action it starts, the barcode data type, a title and two icon
 * resources, plus a mutable payload and output format. writeToParcel writes the seven fields in a
 * fixed order, so reading them back must follow the same order.
 */
package app.create.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.BarCodeType;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.jvm.internal.Intrinsics;

public final class QrCreateItem implements Parcelable {
    public final ActionType createType;
    public final BarCodeType dataType;
    public String payload;
    public final int titleRes;
    public final int iconRes;
    public final int blackIconRes;
    public static final CreateItemCreator CREATOR = new CreateItemCreator();
    /**
     * A barcode format flag used when generating the code. It can be changed after construction,
     * unlike the other descriptive fields.
     */
    public int formatFlags;

    public QrCreateItem(ActionType createType, BarCodeType dataType, int titleRes, int iconRes, int blackIconRes) {
        Intrinsics.checkNotNullParameter(createType, "qrCreateType");
        this.createType = createType;
        this.dataType = dataType;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.blackIconRes = blackIconRes;
        // Every item starts as a QR code; the barcode entries in QrCreateTypes overwrite this
        // right after construction.
        this.formatFlags = Barcode.FORMAT_QR_CODE;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeSerializable(this.createType);
        dest.writeSerializable(this.dataType);
        dest.writeInt(this.titleRes);
        dest.writeInt(this.iconRes);
        dest.writeInt(this.blackIconRes);
        // The constructor never sets payload, so it may still be null here; Parcel.writeString
        // accepts null.
        dest.writeString(this.payload);
        dest.writeInt(this.formatFlags);
    }
}
