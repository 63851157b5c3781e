// Stand-in for an internal base class of the ads SDK (not served here); ads l11 extends it.
package com.google.android.gms.internal.ads;

public class k51 {
    public final m51 source;

    public k51(m51 source) {
        this.source = source;
    }
}
