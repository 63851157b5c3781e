// Stand-in for an ads SDK internal listener interface (ads SDK not served here); o00 implements it.
package com.google.android.gms.internal.ads;

public interface c30 {
    void D();
}
