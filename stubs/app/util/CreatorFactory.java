// Stand-in for the R8-merged Parcelable.Creator of the gms / ML Kit SafeParcelables copied into app.util
// (kind 9: NamesParcel, kind 13: StringArrayParcel, kind 16: CameraConfigParcel, ML Kit's CalendarDateTime
// parcel; their SDKs are not served here). Reads back the SafeParcel layout that their writeToParcel writes.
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
        if (this.kind == 16) {
            return createCameraConfigParcel(in);
        }
        int end = SafeParcelReader.validateObjectHeader(in);
        // kind 9 writes its int as field 2 and its names as field 3; kind 13 uses fields 1 and 2
        int intField = this.kind == 9 ? 2 : 1;
        int version = 0;
        String[] names = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == intField) {
                version = SafeParcelReader.readInt(in, header);
            } else if (id == intField + 1) {
                names = SafeParcelReader.createStringArray(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        switch (this.kind) {
            case 9:
                NamesParcel namesParcel = new NamesParcel();
                namesParcel.version = version;
                namesParcel.names = names;
                return namesParcel;
            default:
                return new StringArrayParcel(version, names);
        }
    }

    // kind 16: six ints (fields 1-6), a boolean (7) and a string (8)
    private static CameraConfigParcel createCameraConfigParcel(Parcel in) {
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
        switch (this.kind) {
            case 9:
                return new NamesParcel[size];
            case 16:
                return new CameraConfigParcel[size];
            default:
                return new StringArrayParcel[size];
        }
    }
}
