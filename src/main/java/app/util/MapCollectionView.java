/*
 * Serves as two collection views, picked by kind, which is fixed at construction. Kind 0 wraps an
 * fr0 and exposes the entries of the BackingMap in its g0 field: iteration goes through
 * MultimapIterator, size and contains read that map, and removal takes the key out of the
 * BackingMap of its h0 MultimapBackend. Kind 1 wraps a BackingMap directly and acts on its keys:
 * membership, equality and hash follow the map's keySet, and removing a key also clears the
 * collection it mapped to. Every method switches on kind, and each cast assumes source holds the
 * type matching that kind.
 */
package app.util;

import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapCollectionView extends jt0 {

    /**
     * An fr0 when kind is 0 and a BackingMap when kind is 1.
     */
    public final AbstractMap source;

    public final int kind;

    public MapCollectionView(fr0 multimap) {
        super(1);
        this.kind = 0;
        this.source = multimap;
    }

    public MapCollectionView(MultimapBackend multimapBackend, BackingMap backingMap) {
        super(1);
        this.kind = 1;
        this.source = backingMap;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((fr0) this.source).clear();
                return;
            default:
                // iterator() returns an e2_2 for this kind, so the cast holds; entries are removed
                // one at a time through the iterator's own remove instead of one bulk call on the
                // map.
                Iterator it = iterator();
                while (true) {
                    e2_2 entryIterator = (e2_2) it;
                    if (!entryIterator.hasNext()) {
                        return;
                    }
                    entryIterator.next();
                    entryIterator.remove();
                }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0: {
                // The lookup exceptions are turned into false, so remove() can call this first on
                // any argument without it throwing.
                Collection entries = ((BackingMap) ((fr0) this.source).g0).entrySet();
                boolean found = false;
                try {
                    found = entries.contains(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    // entries the map cannot hold count as absent
                }
                return found;
            }
            default:
                // Kind 1 treats the argument as a key, not as an entry.
                return ((BackingMap) this.source).containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 1:
                return ((BackingMap) this.source).keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                // Compares the map's keySet with obj, so this view equals any Set holding the same
                // keys; hashCode below uses the same keySet so equal views hash alike.
                if (this != obj) {
                    return ((BackingMap) this.source).keySet().equals(obj);
                }
                return true;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                return ((BackingMap) this.source).keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((fr0) this.source).isEmpty();
            default:
                return ((BackingMap) this.source).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                fr0 multimap = (fr0) this.source;
                return new MultimapIterator(multimap);
            default:
                Iterator it = ((BackingMap) this.source).entrySet().iterator();
                // The e2_2 receives this view along with the entry iterator it walks.
                return new e2_2(this, it);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0: {
                // Only an object the entry set reports as present reaches the Map.Entry cast
                // below.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                Object key = entry.getKey();
                // Removing the key drops the whole entry from the backend map, and the value
                // collection it held is then cleared.
                BackingMap backingMap = ((MultimapBackend) ((fr0) this.source).h0).backingMap;
                Object removed = null;
                try {
                    removed = backingMap.remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                    // keys the map cannot hold are treated as absent
                }
                Collection collection = (Collection) removed;
                if (collection != null) {
                    collection.clear();
                }
                return true;
            }
            default: {
                // Here obj is a key; removing a key mapped to an empty collection still drops it
                // from the map but returns false, since the result counts only values that were
                // cleared.
                Collection collection2 = (Collection) ((BackingMap) this.source).remove(obj);
                if (collection2 != null) {
                    int size = collection2.size();
                    collection2.clear();
                    if (size > 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // A null argument raises NullPointerException via throw null; if the superclass
                // reports UnsupportedOperationException, the fallback removes element by element,
                // OR-ing the results so the answer is true when any element was removed.
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    Iterator it = collection.iterator();
                    boolean removed = false;
                    while (it.hasNext()) {
                        removed |= remove(it.next());
                    }
                    return removed;
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // Picks a HashSet capacity for the argument's size: below 3 it is size + 1, up
                    // to 2^30 it is ceil(size / 0.75), for example 6 gives 8, enough for 6 keys at
                    // HashSet's 0.75 load factor without resizing. A negative size throws
                    // IllegalArgumentException.
                    int size = collection.size();
                    if (size < 3) {
                        if (size >= 0) {
                            size++;
                        } else {
                            throw new IllegalArgumentException(w1_2.y(size, "expectedSize cannot be negative but was: "));
                        }
                    } else if (size < 1073741824) {
                        size = (int) Math.ceil(size / 0.75d);
                    } else {
                        size = Integer.MAX_VALUE;
                    }
                    HashSet hashSet = new HashSet(size);
                    for (Object obj : collection) {
                        // Only arguments that are present entries contribute their key; other
                        // objects are ignored.
                        if (contains(obj) && (obj instanceof Map.Entry)) {
                            hashSet.add(((Map.Entry) obj).getKey());
                        }
                    }
                    // Entries are retained by retaining their keys in the backend's key-set view,
                    // which drops every other key with all of its values.
                    return ((jt0) ((MultimapBackend) ((fr0) this.source).h0).keySetView()).retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Counts keys in the map, one per entry, not the total number of values.
                return ((BackingMap) ((fr0) this.source).g0).size();
            default:
                return ((BackingMap) this.source).size();
        }
    }
}
