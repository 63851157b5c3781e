// Stand-in for a play-services-measurement flag-group holder (not served here): Y is the holder, Y.X the
// supplier of its flags object w7_2.
package com.google.android.gms.internal.measurement;

public final class v7_2 {
    public static final v7_2 Y = new v7_2();
    public final FlagValue X = new FlagValue(new w7_2());
}
