/*
 * Implements the callback side of a Custom Tabs session as a local Binder that the browser calls
 * into from another process. onTransact decodes each incoming transaction code's arguments from
 * the Parcel and, when a CustomTabsCallback is present, posts a job carrying this stub and those
 * arguments to a main-thread Handler, so callback work never runs on the binder thread. The one
 * exception is code 7: it calls the callback directly and writes its Bundle result back. The
 * callback and handler are set once in the constructor and shared by every transaction.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.TabsCallbackInterface;

import androidx.browser.customtabs.CustomTabsCallback;

import jobs.IntBundleJob;
import jobs.TwoIntBundleJob;

import app.tasks.TaskRunner;

public final class CustomTabsCallbackStub extends Binder implements TabsCallbackInterface {

    /**
     * May be null; every case below then still reads its arguments and returns true, but posts
     * nothing, and code 7 replies with an absent result.
     */
    public final CustomTabsCallback callback;

    /**
     * Bound to the main Looper, so every posted job runs on the main thread in the order
     * transactions arrive.
     */
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback customTabsCallback) {
        this.callback = customTabsCallback;
        // Registers this object under the interface descriptor, so a same-process
        // queryLocalInterface returns the stub itself instead of a proxy.
        attachInterface(this, TabsCallbackInterface.DESCRIPTOR);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int version;
        String descriptor = TabsCallbackInterface.DESCRIPTOR;
        // 16777215 is Binder.LAST_CALL_TRANSACTION, so only app-defined codes have their interface
        // token checked, while system codes such as the descriptor query pass through unchecked.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        CustomTabsCallback customTabsCallback = this.callback;
        Handler handler = this.handler;
        switch (code) {
            case 2:
                version = data.readInt();
                Bundle extras = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new IntBundleJob(this, version, extras, 7));
                }
                return true;
            case 3:
                String name = data.readString();
                Bundle extras2 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new CallbackTask(this, name, extras2, 0));
                }
                return true;
            // Only cases 4, 5 and 7 write a reply header with writeNoException; the other codes
            // leave the reply empty.
            case 4:
                Bundle extras3 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new TaskRunner(this, extras3, 20, false));
                }
                reply.writeNoException();
                return true;
            case 5:
                String name2 = data.readString();
                Bundle extras4 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new CallbackTask(this, name2, extras4, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                int relation = data.readInt();
                Uri requestedOrigin = data.readTypedObject(Uri.CREATOR);
                boolean isGivingUp = data.readInt() != 0;
                Bundle extras5 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new RelationTask(this, relation, requestedOrigin, isGivingUp, extras5));
                }
                return true;
            // Runs synchronously on the binder thread rather than being posted, because the caller
            // waits for the returned Bundle.
            case 7:
                String name3 = data.readString();
                Bundle extras6 = data.readTypedObject(Bundle.CREATOR);
                Bundle returnedValue = customTabsCallback == null ? null : customTabsCallback.extraCallbackWithResult(name3, extras6);
                reply.writeNoException();
                // Writes a presence flag followed by the bundle, if any
                if (returnedValue != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the bundle as a
                    // return value.
                    returnedValue.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            case 8:
                int initHeight = data.readInt();
                int topOfScreen = data.readInt();
                Bundle extras7 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new TwoIntBundleJob(this, initHeight, topOfScreen, extras7));
                }
                return true;
            case 9:
                Bundle extras8 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, extras8, 1));
                }
                return true;
            case 10:
                int left = data.readInt();
                int top = data.readInt();
                int right = data.readInt();
                int bottom = data.readInt();
                int type = data.readInt();
                Bundle extras9 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, left, top, right, bottom, type, extras9));
                }
                return true;
            case 11:
                Bundle extras10 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, extras10, 3));
                }
                return true;
            case 12:
                Bundle extras11 = data.readTypedObject(Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, extras11, 0));
                }
                return true;
            // 1598968902 is Binder.INTERFACE_TRANSACTION; answering it with the descriptor lets
            // the caller confirm which interface this binder implements.
            case 1598968902:
                reply.writeString(descriptor);
                return true;
            // Unknown codes fall back to Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
