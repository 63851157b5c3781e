// Stand-in for a play-services-measurement flag group (not served here): each flag at its plain default.
package com.google.android.gms.internal.measurement;

/**
 * Each of the twelve flags is a fixed FlagValue holding either 0L or an empty string.
 */
public final class t6 {
    public static final FlagValue e = new FlagValue(0L);
    public static final FlagValue m = new FlagValue(0L);
    public static final FlagValue g = new FlagValue("");
    public static final FlagValue q = new FlagValue(0L);
    public static final FlagValue X = new FlagValue("");
    public static final FlagValue Y = new FlagValue("");
    public static final FlagValue t = new FlagValue(0L);
    public static final FlagValue p = new FlagValue(0L);
    public static final FlagValue Q = new FlagValue(0L);
    public static final FlagValue M = new FlagValue(0L);
    public static final FlagValue c0 = new FlagValue(0L);
    public static final FlagValue x = new FlagValue(0L);
}
