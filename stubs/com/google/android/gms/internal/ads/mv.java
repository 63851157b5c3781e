// Stand-in for an ads SDK listener (not served here): Y() is its notification.
package com.google.android.gms.internal.ads;

public class mv {
    public void Y() {
    }
}
