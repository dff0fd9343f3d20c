package app.random;

/**
 * The base class for random sources. It also holds the default random source chosen at class load.
 */
public abstract class RandomSourceBase {

    public static final RandomSource RANDOM_SOURCE;

    static {
        Integer platformVersion = ae.a_2.a;
        // A null platform version takes the else branch, just like version 34 or newer.
        if (platformVersion != null && platformVersion.intValue() < 34) {
            RANDOM_SOURCE = new ThreadLocalRandomSource();
        } else {
            RANDOM_SOURCE = new ie.a_2();
        }
    }

    public RandomSourceBase() {
    }

    public RandomSourceBase(int ignored) {
    }
}
