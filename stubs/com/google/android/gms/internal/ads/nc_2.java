// Stand-in for the gms BaseProxy (shaded into the ads package): an AIDL proxy over a remote binder.
// Z descriptor, P() obtains a parcel with the interface token, B1 transacts and reads the reply's
// exception, M transacts one-way.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class nc_2 implements IInterface {
    public final IBinder remote;
    public final String Z;

    public nc_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.Z = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel P() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(Z);
        return data;
    }

    public Parcel B1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void M(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
