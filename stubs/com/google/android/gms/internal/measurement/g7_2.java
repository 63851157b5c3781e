// Stand-in for a play-services-measurement flag-group holder (not served here): Y is the holder, Y.X the
// supplier of its flags object h7_2.
package com.google.android.gms.internal.measurement;

public final class g7_2 {
    public static final g7_2 Y = new g7_2();
    public final FlagValue X = new FlagValue(new h7_2());
}
