// Stand-in for the ads SDK's InitializationStatus (the ads SDK is not served here): no adapters.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    /** getAdapterStatusMap. */
    public Map<String, Object> b() {
        return Collections.emptyMap();
    }
}
