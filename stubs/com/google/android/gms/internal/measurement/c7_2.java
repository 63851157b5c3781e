// Stand-in for a play-services-measurement flag group (not served here): each flag at its plain default.
package com.google.android.gms.internal.measurement;

public final class c7_2 {
    public static final FlagValue b = new FlagValue(false);
}
