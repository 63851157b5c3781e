/*
 * A final subclass of k51 that adds no members and only passes its m51 source to the superclass
 * constructor.
 */
package com.google.android.gms.internal.ads;

public final class l11 extends k51 {
    public l11(m51 source) {
        super(source);
    }
}
