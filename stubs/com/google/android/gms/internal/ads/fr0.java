// Stand-in for the ads SDK's shaded copy of Guava's AbstractMapBasedMultimap.AsMap (package-private in Guava,
// ads SDK not served here): a map view whose g0 is the backing map and h0 the owning multimap.
package com.google.android.gms.internal.ads;

import java.util.AbstractMap;

public abstract class fr0 extends AbstractMap {
    public final Object g0;
    public final Object h0;

    public fr0(Object multimap, Object submap) {
        this.h0 = multimap;
        this.g0 = submap;
    }
}
