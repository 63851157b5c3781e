// Stand-in for the map behind the ads / ML Kit SDKs' shaded copies of Guava's AbstractMapBasedMultimap
// (package-private in Guava; those SDKs are not served here): each key maps to its collection of values.
package app.util;

import java.util.HashMap;

public class BackingMap extends HashMap {
}
