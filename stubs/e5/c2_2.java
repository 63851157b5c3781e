// Stand-in for the ads SDK's MobileAdsSettingManager (the ads SDK is not served here): initializing
// completes at once and tells every waiting listener; nothing goes over the network.
package e5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class c2_2 {
    private static c2_2 instance;

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialization to complete. */
    public final ArrayList b = new ArrayList();
    /** Initialization is under way. */
    public boolean c;
    /** Initialization has completed. */
    public boolean d;
    /** Serializes the initialization work. */
    public final Object e = new Object();
    /** The SDK client, made by c(Context). */
    public Client f;
    /** The request settings. */
    public final Object g = new Object();

    private final InitializationStatus status = new InitializationStatus();

    public static final class Client {
        /** Registers the initialization callback. */
        public void M2(Object callback) throws RemoteException {
        }

        /** Registers the adapter-status callback. */
        public void y0(Object callback) throws RemoteException {
        }
    }

    public static synchronized c2_2 e() {
        if (instance == null) {
            instance = new c2_2();
        }
        return instance;
    }

    /** Makes the SDK client. */
    public void c(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Initializes: marks the SDK initialized and calls back every waiting listener. */
    public void b(Context context) {
        ArrayList listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList(b);
            b.clear();
        }
        for (Object listener : listeners) {
            ((OnInitializationCompleteListener) listener).onInitializationComplete(status);
        }
    }

    /** The initialization status. */
    public InitializationStatus d() {
        return status;
    }
}
