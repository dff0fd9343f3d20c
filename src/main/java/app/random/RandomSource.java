package app.random;

import java.util.Random;

/**
 * Sources that supply a Random; the base constructor argument is ignored.
 */
public abstract class RandomSource  extends RandomSourceBase {

    /**  The random instance to use at any given time */
    public abstract Random getRandom();

    public RandomSource() {
        super(0);
    }
}
