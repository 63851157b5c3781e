// Stand-in for Kotlin stdlib's internal kotlin.random.AbstractPlatformRandom (its getImpl()):
// the base of the copied platform random providers in app.random.
package app.random;

import java.util.Random;

public abstract class RandomProvider {
    public abstract Random getImpl();
}
