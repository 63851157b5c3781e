// Stand-in for the ads SDK's flag table (owned by core, see REGISTRY.md); here the flag TaskRunner kind 16
// reads.
package com.google.android.gms.internal.ads;

public final class qg {
    public static final lg Cb = new lg();
}
