// Stand-in for the ads SDK's shaded copy of Guava's AbstractMapBasedMultimap.WrappedCollection (package-private
// in Guava, ads SDK not served here): the values Z of one key of the multimap i0. d() takes the key's current
// collection from the backing map when Z is empty; e() drops the key from the backing map once Z is empty.
package com.google.android.gms.internal.ads;

import java.util.Collection;

import app.util.MultimapBackend;

public class or0 {
    public final Object i0;
    public final Object key;
    public Collection Z;
    public final or0 ancestor;

    public or0(MultimapBackend multimap, Object key, Collection values, or0 ancestor) {
        this.i0 = multimap;
        this.key = key;
        this.Z = values;
        this.ancestor = ancestor;
    }

    public final void d() {
        if (this.ancestor != null) {
            this.ancestor.d();
        } else if (this.Z.isEmpty()) {
            Collection current = (Collection) ((MultimapBackend) this.i0).backingMap.get(this.key);
            if (current != null) {
                this.Z = current;
            }
        }
    }

    public final void e() {
        if (this.ancestor != null) {
            this.ancestor.e();
        } else if (this.Z.isEmpty()) {
            ((MultimapBackend) this.i0).backingMap.remove(this.key);
        }
    }
}
