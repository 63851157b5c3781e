// Stand-in for a play-services-measurement flag group (not served here): each flag at its plain default.
package com.google.android.gms.internal.measurement;

public final class j8_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue c = new FlagValue(false);
}
