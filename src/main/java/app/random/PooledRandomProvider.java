/*
 * Hands out a Random from a pool built with argument 10 on each getImpl call, and throws if the
 * pool returns null.
 */
package app.random;

import com.google.android.gms.internal.ads.v8_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class PooledRandomProvider extends RandomProvider {
    public final v8_2 pool = new v8_2(10);

    @Override
    public final Random getImpl() {
        Object random = this.pool.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
