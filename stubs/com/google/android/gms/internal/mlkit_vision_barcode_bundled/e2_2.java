// Stand-in for ML Kit's shaded copy of Guava's multimap key-set iterator (package-private in Guava): walks the
// backing map's entries and returns their keys; remove() drops the current key and clears its values.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class e2_2 implements Iterator {
    public final Set owner;
    public final Iterator entries;
    public Map.Entry entry;

    public e2_2(Set owner, Iterator entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        this.entry = (Map.Entry) this.entries.next();
        return this.entry.getKey();
    }

    @Override
    public void remove() {
        if (this.entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) this.entry.getValue();
        this.entries.remove();
        values.clear();
        this.entry = null;
    }
}
