// Stand-in for an ads-SDK ad host (field k: its container view), read by TaskRunner kind 5.
package com.google.android.gms.internal.ads;

public class h8_2 {
    public Object k;
}
