package app.random2;

import app.random.RandomSource;

import hc.h_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Returns the calling thread's ThreadLocalRandom. Use it only on that thread and don't hand it to
 * others.
 */
public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        h_2.d(current, "current(...)");
        return current;
    }
}
