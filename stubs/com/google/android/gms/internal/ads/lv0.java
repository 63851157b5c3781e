// Stand-in for an ads SDK listener (not served here).
package com.google.android.gms.internal.ads;

public interface lv0 {
    void L(String first, int number, String second, boolean flag);
}
