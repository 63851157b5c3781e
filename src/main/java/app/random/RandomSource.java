/*
 * Holds the process-wide default RandomProvider, chosen once from the device SDK level when the
 * class loads; for example, SDK 33 gets PooledRandomProvider.
 */
package app.random;

import android.os.Build;

public abstract class RandomSource {
    public static final RandomProvider defaultProvider;

    static {
        // Known SDK levels below 34 use the fallback provider.
        Integer num = Build.VERSION.SDK_INT;
        defaultProvider = (num == null || num.intValue() >= 34) ? new ThreadLocalRandomSource() : new PooledRandomProvider();
    }

    public RandomSource() {}

    public RandomSource(int i) {}
}
