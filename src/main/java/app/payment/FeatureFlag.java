/*
 * Immutable value that holds a single enabled bit, and equality and hashing go by that bit alone.
 */
package app.payment;

public final class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof FeatureFlag)) {
                return false;
            }

            if (enabled != ((FeatureFlag) o).enabled) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal flags
        // always hash alike.
        int i = enabled ? 1231 : 1237;

        return 31 * i;
    }

    @Override
    public final String toString() {
        // The value part always prints null.
        return "Flag(isEnabled=" + enabled + ", value=" + null + ")";
    }
}
