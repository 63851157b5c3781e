// Stand-in for an ads SDK callback handed to the SDK client during initialization (the ads SDK is not
// served here).
package com.google.android.gms.internal.ads;

public final class o90 {
    public final int kind;
    public final Object owner;

    public o90(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
