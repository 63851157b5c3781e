// Stand-in for the ads SDK's internal latency record (not served here): c holds start times (elapsed realtime
// in ms) by key, d the measured durations by name.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class p00 {
    public final Map c = new HashMap();
    public final Map d = new HashMap();
}
