/*
 * Iterates in one of two modes, fixed by the constructor used. Mode 0 walks the entry set of the
 * BackingMap in an fr0's g0 field and returns each key with a fresh or0, or RandomAccessValues for
 * a random-access list, wrapping that key's list; remove() deletes the current entry and clears
 * its collection. Mode 1 walks an or0's Z collection and, before each hasNext or next, calls the
 * owner's d() and throws ConcurrentModificationException when Z is no longer the collection
 * captured at construction; remove() delegates and then calls the owner's e().
 */
package app.util;

import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.or0;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapIterator implements Iterator {

    public final Object owner;

    public final int mode;
    /**
     * In mode 1 this is the Z collection captured at start; in mode 0 it is the value collection
     * of the entry last returned, reset to null by remove().
     */
    public Collection expectedCollection;
    public final Iterator delegate;

    public MultimapIterator(or0 valueCollection, ListIterator iterator) {
        this.mode = 1;
        this.owner = valueCollection;
        this.expectedCollection = valueCollection.Z;
        this.delegate = iterator;
    }

    public MultimapIterator(fr0 multimap) {
        this.mode = 0;
        this.owner = multimap;
        this.delegate = ((BackingMap) multimap.g0).entrySet().iterator();
    }

    public MultimapIterator(or0 valueCollection) {
        this.mode = 1;
        this.owner = valueCollection;
        Collection collection = valueCollection.Z;
        this.expectedCollection = collection;
        // Lists are walked with a ListIterator and other collections with a plain iterator; only
        // Iterator methods are used on it either way.
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public void checkForComodification() {
        ((or0) this.owner).d();
        // The check is by reference, not equals, so swapping Z for an equal but different
        // collection still counts as a concurrent change.
        if (((or0) this.owner).Z != this.expectedCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.expectedCollection = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection valueCollection = (Collection) entry.getValue();
                MultimapBackend multimapBackend = (MultimapBackend) ((fr0) this.owner).h0;
                // Every value collection is cast to List, so a non-List value throws
                // ClassCastException here.
                List list = (List) valueCollection;
                boolean randomAccess = list instanceof RandomAccess;
                or0 values;
                if (randomAccess) {
                    values = new RandomAccessValues(multimapBackend, key, list, null);
                } else {
                    values = new or0(multimapBackend, key, list, null);
                }
                // Maps.immutableEntry returns an entry whose setValue throws
                // UnsupportedOperationException.
                return Maps.immutableEntry(key, values);
            default:
                checkForComodification();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                Preconditions.checkState(this.expectedCollection != null, "no calls to next() since the last call to remove()");
                this.delegate.remove();
                // The field is nulled after clearing, so a second remove() without a next() in
                // between fails the checkState above with IllegalStateException.
                this.expectedCollection.clear();
                this.expectedCollection = null;
                return;
            default:
                this.delegate.remove();
                or0 valueCollection = (or0) this.owner;
                ((MultimapBackend) valueCollection.i0).getClass();
                valueCollection.e();
                return;
        }
    }
}
