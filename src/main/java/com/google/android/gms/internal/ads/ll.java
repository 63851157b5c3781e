package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ll extends b6.a_2 {
    public static final Parcelable.Creator<ll> CREATOR = new b2(28);
    public final String Z;
    public final int Y;
    public final int g0;
    public final int X;

    public ll(int x, int y, int g0, String z) {
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.g0 = g0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header and keeps its start so m can close it at the end.
        int start = j6.f_2.k(parcel, 20293);
        // Each int is a field id, a 4-byte length, then the value; X goes under id 1000, and ids
        // must match the reader.
        j6.f_2.n(parcel, 1, 4);
        parcel.writeInt(this.Y);
        j6.f_2.f(parcel, 2, this.Z);
        j6.f_2.n(parcel, 3, 4);
        parcel.writeInt(this.g0);
        j6.f_2.n(parcel, 1000, 4);
        parcel.writeInt(this.X);
        j6.f_2.m(parcel, start);
    }
}
