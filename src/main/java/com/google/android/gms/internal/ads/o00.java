/*
 * Times the gap between two callbacks using the elapsed-realtime clock. d stores a start time
 * under the key g0 in the shared timings.c map. D later removes that entry and stores the elapsed
 * milliseconds in timings.d, keyed by the name from Z.f.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public final class o00 implements c30, a20 {
    public final qj0 Z;
    public final String g0;
    public final p00 Y;
    public final Clock X;

    public o00(Clock clock, p00 timings, qj0 info, String key) {
        this.X = clock;
        this.Y = timings;
        this.Z = info;
        this.g0 = key;
    }

    @Override
    public final void D() {
        // This only checks that the clock is not null; the time itself is read from SystemClock.
        this.X.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String name = this.Z.f;
        p00 timings = this.Y;
        // If d has not run for this key, l is null and nothing is recorded; a second D call also
        // finds nothing.
        Long l = (Long) timings.c.get(this.g0);
        if (l != null) {
            timings.c.remove(this.g0);
            // Example: a start of 1000 and a current time of 1250 store 250 under the name.
            timings.d.put(name, elapsedRealtime - l.longValue());
        }
    }

    @Override
    public final void d() {
        this.X.getClass();
        // Calling d again before D overwrites the earlier start time.
        this.Y.c.put(this.g0, Long.valueOf(SystemClock.elapsedRealtime()));
    }
}
