// Stand-in for a play-services-measurement flag-group holder (not served here): Y is the holder, Y.X the
// supplier of its flags object b7_2.
package com.google.android.gms.internal.measurement;

public final class a7_2 {
    public static final a7_2 Y = new a7_2();
    public final FlagValue X = new FlagValue(new b7_2());
}
