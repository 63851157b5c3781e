// Stand-in for the R8-merged Parcelable.Creator of the gms/ML Kit SafeParcelables copied into app.util
// (kind 16: CameraConfigParcel, ML Kit's CalendarDateTime parcel). Reads the SafeParcel layout that
// writeToParcel writes.
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int[] ints = new int[7];
        boolean flag = false;
        String text = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 6) {
                ints[id] = SafeParcelReader.readInt(in, header);
            } else if (id == 7) {
                flag = SafeParcelReader.readBoolean(in, header);
            } else if (id == 8) {
                text = SafeParcelReader.createString(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new CameraConfigParcel(ints[1], ints[2], ints[3], ints[4], ints[5], ints[6], flag, text);
    }

    @Override
    public Object[] newArray(int size) {
        return new CameraConfigParcel[size];
    }
}
