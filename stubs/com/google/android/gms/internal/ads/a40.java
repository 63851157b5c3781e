// Stand-in for an ads SDK result sink (not served here): p1 delivers a value.
package com.google.android.gms.internal.ads;

import adsupport.BackingMap;

public class a40 extends b71 {
    public void p1(BackingMap value) {
    }
}
