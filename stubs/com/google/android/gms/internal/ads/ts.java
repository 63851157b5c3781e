// Stand-in for an ads-SDK holder of the ad overlay (field Z), read by TaskRunner kind 7.
package com.google.android.gms.internal.ads;

public class ts {
    public Object Z;
}
