// Stand-in for a play-services-measurement flag-group holder (not served here): Y.get() loads the group.
package com.google.android.gms.internal.measurement;

public final class r6 {
    public static final FlagValue Y = new FlagValue(null);
}
