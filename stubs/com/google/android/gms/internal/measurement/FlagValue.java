// Stand-in for play-services-measurement's phenotype flag and its shaded Guava supplier of an instance (the
// measurement SDK is not served here): holds one value; b() and get() return it, X is it. Flags hold their
// plain default (0, "", false); nothing is read from a server.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    public final Object X;

    public FlagValue(Object value) {
        this.X = value;
    }

    public Object b() {
        return this.X;
    }

    public Object get() {
        return this.X;
    }
}
