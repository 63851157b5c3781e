// Stand-in for a play-services-measurement flag-group holder (not served here): Y is the holder, Y.X the
// supplier of its flags object y6_2.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    public static final x6_2 Y = new x6_2();
    public final FlagValue X = new FlagValue(new y6_2());
}
