// Stand-in for a play-services-measurement flag group (not served here): each flag at its plain default.
package com.google.android.gms.internal.measurement;

public final class b9 {
    public static final FlagValue g = new FlagValue(false);
    public static final FlagValue d = new FlagValue(false);
}
