// Stand-in for the ads / ML Kit SDKs' shaded copy of Guava's AbstractMapBasedMultimap (package-private in
// Guava; those SDKs are not served here): backingMap holds each key's values, keySetView() is its key set.
package app.util;

import java.util.Set;

public class MultimapBackend {
    public final BackingMap backingMap;

    public MultimapBackend(BackingMap backingMap) {
        this.backingMap = backingMap;
    }

    public Set keySetView() {
        return new MapCollectionView(this, this.backingMap);
    }
}
