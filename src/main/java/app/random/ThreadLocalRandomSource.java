/*
 * Returns as its Random whatever get() yields from a holder created once per instance.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {

    public final cf.d_2 threadLocalRandom = new cf.d_2(1);

    @Override
    public final Random getRandom() {
        return (Random) this.threadLocalRandom.get();
    }
}
