// Stand-in for play-services-appset's result callback binder (not served here): kind 1 reports to the
// success listener.
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import tasks.SuccessListener;

public class AppSetCallback extends Binder implements IInterface {
    public final SuccessListener listener;
    public final int kind;

    public AppSetCallback(SuccessListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
