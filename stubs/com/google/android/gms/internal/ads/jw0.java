// Stand-in for an ads SDK error (not served here): a code and a message.
package com.google.android.gms.internal.ads;

public class jw0 {
    public final int code;
    public final String message;

    public jw0(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
