// Stand-in for the ads SDK's R8-merged Parcelable.Creator (kind 28: ll). Reads back the SafeParcel layout
// that ll.writeToParcel writes.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b2 implements Parcelable.Creator {
    public final int kind;

    public b2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int x = 0;
        int y = 0;
        int g0 = 0;
        String z = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                y = SafeParcelReader.readInt(in, header);
            } else if (id == 2) {
                z = SafeParcelReader.createString(in, header);
            } else if (id == 3) {
                g0 = SafeParcelReader.readInt(in, header);
            } else if (id == 1000) {
                x = SafeParcelReader.readInt(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ll(x, y, g0, z);
    }

    @Override
    public Object[] newArray(int size) {
        return new ll[size];
    }
}
