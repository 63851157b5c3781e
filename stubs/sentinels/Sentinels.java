// Stand-in for kotlinx-coroutines' internal NULL symbol of a StateFlow.
package sentinels;

import symbols.NoValueMarker;

public final class Sentinels {
    public static final NoValueMarker NO_VALUE = new NoValueMarker("NULL");

    private Sentinels() {
    }
}
