// Stand-in for an ads SDK result sink (not served here): n1 reports a failure.
package com.google.android.gms.internal.ads;

public class b71 {
    public void n1(jw0 error) {
    }
}
