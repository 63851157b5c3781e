// Stand-in for the AIDL proxy base class (gms BaseProxy) as the ads, app-set and measurement SDKs carry it
// (not served here): the remote binder X and its interface descriptor Z; P() starts a call's data parcel,
// B1 makes a call and returns the reply, M makes a one-way call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class nc_2 implements IInterface {
    public final IBinder X;
    public final String Z;

    public nc_2(IBinder binder, String descriptor, int kind) {
        this.X = binder;
        this.Z = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.X;
    }

    public final Parcel P() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.Z);
        return data;
    }

    public final Parcel B1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.X.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void M(Parcel data, int code) throws RemoteException {
        try {
            this.X.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
