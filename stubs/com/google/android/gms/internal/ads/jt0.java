// Stand-in for the ads SDK's shaded copy of Guava's Sets.ImprovedAbstractSet (package-private in Guava, ads SDK
// not served here); the int is the R8 merge's kind.
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;

public abstract class jt0 extends AbstractSet {
    public jt0(int kind) {
    }
}
