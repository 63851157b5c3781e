// Stand-in for an ads SDK exception (not served here).
package com.google.android.gms.internal.ads;

public class ar0 extends RuntimeException {
}
