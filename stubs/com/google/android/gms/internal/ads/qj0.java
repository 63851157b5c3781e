// Stand-in for the ads SDK's internal ad-configuration holder (not served here); f is its name.
package com.google.android.gms.internal.ads;

public class qj0 {
    public String f;
}
