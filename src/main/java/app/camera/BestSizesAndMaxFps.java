/*
 * Immutable value holder for two size lists and three frame-rate limits. equals, hashCode and
 * toString all work over the same five fields, so instances can be compared and used as hash keys.
 */
package app.camera;

import java.util.List;

/**
 * Stores the best sizes and the max fps for a given supported config.
 */


public final class BestSizesAndMaxFps {
    /**
     * The constructor keeps the exact list references passed in, and any of them may be null.
     */
    public final List bestSizes;
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesAndMaxFps(final List bestSizes, final List bestSizesForStreamUseCase,
            final int maxFpsForBestSizes, final int maxFpsForStreamUseCase, final int maxFpsForAllSizes){

        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) return true;
        if (other instanceof BestSizesAndMaxFps) {
            BestSizesAndMaxFps third = (BestSizesAndMaxFps) other;
            // Lists are compared with their own equals, and a null list matches only another null
            // list. The three int limits must match exactly.
            return (bestSizes == null ? third.bestSizes == null
                    : bestSizes.equals(third.bestSizes)) &&
                    (bestSizesForStreamUseCase == null
                            ? third.bestSizesForStreamUseCase == null
                            : bestSizesForStreamUseCase.equals(third.bestSizesForStreamUseCase))
                    &&
                    (maxFpsForBestSizes == third.maxFpsForBestSizes) &&
                    (maxFpsForStreamUseCase == third.maxFpsForStreamUseCase) &&
                    (maxFpsForAllSizes == third.maxFpsForAllSizes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int b = 1;
        // Each step multiplies the running value by 1000003, wrapping on overflow, then XORs in
        // the next field. A null list contributes 0, so two objects that are equal always get the
        // same hash.
        b = b * 1000003 ^ (bestSizes == null ? 0 : bestSizes.hashCode());
        b = b * 1000003 ^ (bestSizesForStreamUseCase == null ? 0 : bestSizesForStreamUseCase.hashCode());
        b = b * 1000003 ^ maxFpsForBestSizes;
        b = b * 1000003 ^ maxFpsForStreamUseCase;
        b = b * 1000003 ^ maxFpsForAllSizes;
        return b;
    }

    @Override
    public String toString() {
        // The printed label is BestSizesAndMaxFpsForConfigs rather than the class name, followed
        // by every field inside braces.
        final StringBuilder b = new StringBuilder("BestSizesAndMaxFpsForConfigs");

        b.append("{");
        b.append("bestSizes=").append(bestSizes);
        b.append(", bestSizesForStreamUseCase=").append(bestSizesForStreamUseCase);
        b.append(", maxFpsForBestSizes=").append(maxFpsForBestSizes);
        b.append(", maxFpsForStreamUseCase=").append(maxFpsForStreamUseCase);
        b.append(", maxFpsForAllSizes=").append(maxFpsForAllSizes);
        b.append("}");
        return b.toString();
    }
}
