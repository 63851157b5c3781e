// Stand-in for the ads SDK's client singletons (flags: loaded, get(flag)); plain: flags are off.
package adsclient;

import com.google.android.gms.internal.ads.lg;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final Flags flags = new Flags();

    public static final class Flags {
        public boolean loaded;

        public Object get(lg flag) {
            return Boolean.FALSE;
        }
    }
}
