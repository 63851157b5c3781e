/*
 * Holds three ints and one string as final fields and writes them into a Parcel in the
 * SafeParcelWriter field format. Each value goes under a fixed numeric field id inside one object
 * header, and the static CREATOR is the Parcelable creator for this type.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ll extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ll> CREATOR = new b2(28);
    public final String Z;
    public final int Y;
    public final int g0;
    public final int X;

    /**
     * The parameters x, y, g0 and z go into X, Y, g0 and Z, so callers must pass them in that
     * order.
     */
    public ll(int x, int y, int g0, String z) {
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.g0 = g0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header and keeps its start so finishObjectHeader can close it at the end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Readers of this format match values by field id, not by position, so ids 1, 2, 3 and
        // 1000 must not change, even though X is written last.
        SafeParcelWriter.writeInt(parcel, 1, this.Y);
        // With false, a null Z writes no field 2 at all.
        SafeParcelWriter.writeString(parcel, 2, this.Z, false);
        SafeParcelWriter.writeInt(parcel, 3, this.g0);
        SafeParcelWriter.writeInt(parcel, 1000, this.X);
        // Writes the total length into the header that was opened at start.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
