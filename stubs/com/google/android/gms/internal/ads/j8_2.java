// Stand-in for an ads-SDK task-queue guard (TaskRunner kind 14): g0 holds the running thread, g() runs the
// next queued task. (The class is owned by core, see REGISTRY.md; these are the members TaskRunner uses.)
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class j8_2 {
    public final AtomicReference<Thread> g0 = new AtomicReference<>();

    public void g() {
    }
}
