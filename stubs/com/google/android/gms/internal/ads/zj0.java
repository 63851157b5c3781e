// Stand-in for the ads SDK's signal queue (field a, a deque; locked on itself), TaskRunner kind 15.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class zj0 {
    public final ArrayDeque<Object> a = new ArrayDeque<>();
}
