// Stand-in for an R8-merged ThreadLocal of the ads SDK; kind 10 is Kotlin's FallbackThreadLocalRandom
// implStorage: each thread gets its own java.util.Random.
package com.google.android.gms.internal.ads;

import java.util.Random;

public final class v8_2 extends ThreadLocal<Object> {
    public final int kind;

    public v8_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
