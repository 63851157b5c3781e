// Stand-in for a play-services-measurement flag-group holder (not served here): Y is the holder, Y.X the
// supplier of its flags object j9_2.
package com.google.android.gms.internal.measurement;

public final class i9_2 {
    public static final i9_2 Y = new i9_2();
    public final FlagValue X = new FlagValue(new j9_2());
}
