// Stand-in for the ads SDK's shaded copy of Guava's AbstractMapBasedMultimap.RandomAccessWrappedList
// (package-private in Guava; the ads SDK is not served here): a key's values when they are a random-access list.
package app.util;

import com.google.android.gms.internal.ads.or0;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessValues extends or0 implements RandomAccess {
    public RandomAccessValues(MultimapBackend multimap, Object key, List values, or0 ancestor) {
        super(multimap, key, values, ancestor);
    }
}
