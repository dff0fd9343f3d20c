package app.random;

/**
 * The base class for random sources. It also holds the default random source chosen at class load.
 */
public abstract class RandomSourceBase {

    public static final RandomSource RANDOM_SOURCE;

    static {
        Integer platformVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        // A null platform version takes the else branch, just like version 34 or newer.
        if (platformVersion != null && platformVersion.intValue() < 34) {
            RANDOM_SOURCE = new ThreadLocalRandomSource();
        } else {
            RANDOM_SOURCE = new RandomSource() { public java.util.Random getRandom() { return java.util.concurrent.ThreadLocalRandom.current(); } };
        }
    }

    public RandomSourceBase() {
    }

    public RandomSourceBase(int ignored) {
    }
}
