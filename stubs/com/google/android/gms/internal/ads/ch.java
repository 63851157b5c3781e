// Stand-in for an ads-SDK holder of the tagging JS interface (field c), read by TaskRunner kind 17.
package com.google.android.gms.internal.ads;

public class ch {
    public Object c;
}
