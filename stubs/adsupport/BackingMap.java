// Stand-in for an ads SDK value (not served here) that ObjectDelegate's ads callback hands to its sink.
package adsupport;

public class BackingMap {
}
