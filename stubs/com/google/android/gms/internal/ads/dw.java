// Stand-in for an ads SDK callback (not served here): o delivers a value, S a failure.
package com.google.android.gms.internal.ads;

public interface dw {
    void o(Object value);

    void S(Throwable error);
}
