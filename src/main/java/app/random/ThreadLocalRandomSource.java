package app.random;

import java.util.Random;

/**
 * Default source when the platform version is known and below 34.
 */
public final class ThreadLocalRandomSource extends RandomSource {

    public final ThreadLocal threadLocalRandom = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random getRandom() {
        return (Random) this.threadLocalRandom.get();
    }
}
