// Stand-in for an ads-SDK flag holder: nh.g.s() is a boolean flag (off), read by TaskRunner kind 9.
package com.google.android.gms.internal.ads;

public final class nh {
    public static final Flag g = new Flag();

    public static final class Flag {
        public Object s() {
            return Boolean.FALSE;
        }
    }
}
