/*
 * Adds a constant offset to another corner size and clamps the sum at zero. The constructor
 * flattens nested sums, so the wrapped size is never itself a SumCornerSize. Equality and hash use
 * the flattened size and offset.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumCornerSize implements CornerSize {
    public final CornerSize cornerSize;
    public final float offset;

    public SumCornerSize(float f, CornerSize cornerSize) {
        // Flatten nested sums into a single offset
        while (cornerSize instanceof SumCornerSize) {
            // Sum(2, Sum(3, A)) becomes offset 5 around A, so evaluation never recurses through
            // several sums.
            f += ((SumCornerSize) cornerSize).offset;
            cornerSize = ((SumCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = f;
    }

    @Override // shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // With the inner size 4 and offset -6, max(0, -2) gives 0; a negative sum never escapes.
        return Math.max(0.0f, this.cornerSize.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SumCornerSize)) {
            return false;
        }
        SumCornerSize sumCornerSize = (SumCornerSize) obj;
        // Because both sides are flattened, Sum(2, Sum(3, A)) equals Sum(5, A) whenever the float
        // offsets add up exactly.
        return this.cornerSize.equals(sumCornerSize.cornerSize) && this.offset == sumCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, Float.valueOf(this.offset)});
    }
}
