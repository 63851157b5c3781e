// Stand-in for an ads-SDK wrapped signal (oo0.c0 wraps an i70), queued by TaskRunner kind 15.
package com.google.android.gms.internal.ads;

public class ov0 {
    public final Object signal;

    public ov0(Object signal) {
        this.signal = signal;
    }
}
