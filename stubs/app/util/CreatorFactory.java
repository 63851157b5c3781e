// Stand-in for the R8-merged Parcelable.Creator of the gms SafeParcelables copied into app.util (kind 9:
// NamesParcel, kind 13: StringArrayParcel; their SDK is not served here). Reads back the SafeParcel layout that
// their writeToParcel writes.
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

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 9:
                return new NamesParcel[size];
            default:
                return new StringArrayParcel[size];
        }
    }
}
