// Stand-in for ML Kit's R8-merged Parcelable.Creator of its barcode parcel (kind 15: BarcodeParcel; ML Kit's
// internals are not served here). Reads back the SafeParcel layout that BarcodeParcel.writeToParcel writes;
// the content-type parcels (ids 7 to 15) have no reader here and come back null.
package app.util;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int format = 0;
        String displayValue = null;
        String rawValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        int valueType = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                format = SafeParcelReader.readInt(in, header);
            } else if (id == 2) {
                displayValue = SafeParcelReader.createString(in, header);
            } else if (id == 3) {
                rawValue = SafeParcelReader.createString(in, header);
            } else if (id == 4) {
                rawBytes = SafeParcelReader.createByteArray(in, header);
            } else if (id == 5) {
                cornerPoints = (Point[]) SafeParcelReader.createTypedArray(in, header, Point.CREATOR);
            } else if (id == 6) {
                valueType = SafeParcelReader.readInt(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new BarcodeParcel(format, displayValue, rawValue, rawBytes, cornerPoints, valueType, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BarcodeParcel[size];
    }
}
