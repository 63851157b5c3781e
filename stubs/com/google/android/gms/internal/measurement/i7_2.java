// Stand-in for a play-services-measurement flag group (not served here): each flag at its plain default.
package com.google.android.gms.internal.measurement;

public final class i7_2 {
    public static final FlagValue b = new FlagValue(false);
}
