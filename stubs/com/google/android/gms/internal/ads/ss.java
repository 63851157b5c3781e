// Stand-in for the ads SDK's stored app settings (e: JSON, f: last update ms), TaskRunner kind 9.
package com.google.android.gms.internal.ads;

public class ss {
    public final String e;
    public final long f;

    public ss(String e, long f) {
        this.e = e;
        this.f = f;
    }
}
