// Stand-in for the ads SDK's initialization flags (the ads SDK is not served here): both are off, so
// initialization runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class rh {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();

    public static final class Flag {
        public Object s() {
            return Boolean.FALSE;
        }
    }

    private rh() {
    }
}
