// Stand-in for play-services-appset's R8-merged Parcelable.Creator (kind 6: AppSetIdInfo; the app-set SDK is not
// served here). Reads back the SafeParcel layout that AppSetIdInfo.writeToParcel writes.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import appset.AppSetIdInfo;

/**
 * createFromParcel and newArray ignore kind and always build AppSetIdInfo, whereas the library's
 * shared creator chooses its type by kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String appSetId = null;
        int scope = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                appSetId = SafeParcelReader.createString(in, header);
            } else if (id == 2) {
                scope = SafeParcelReader.readInt(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new AppSetIdInfo(scope, appSetId);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppSetIdInfo[size];
    }
}
