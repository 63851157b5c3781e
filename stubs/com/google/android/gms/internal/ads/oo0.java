// Stand-in for an ads-SDK static helper: c0 wraps a signal (TaskRunner kind 15).
package com.google.android.gms.internal.ads;

public final class oo0 {
    public static ov0 c0(i70 signal) {
        return new ov0(signal);
    }
}
