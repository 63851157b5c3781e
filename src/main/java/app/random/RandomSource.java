package app.random;

import app.random2.ThreadLocalRandomSource;

import dc.ReflectSdkVersion;

public abstract class RandomSource {
    public static final RandomProvider defaultProvider;

    static {
        // Known SDK levels below 34 use the fallback provider.
        Integer num = ReflectSdkVersion.sdkVersion;
        // An unknown SDK level (null) also selects ThreadLocalRandomSource, the same as 34 and
        // above.
        defaultProvider = (num == null || num.intValue() >= 34) ? new ThreadLocalRandomSource() : new PooledRandomProvider();
    }

    public RandomSource() {}

    public RandomSource(int i) {}
}
