/*
 * Returns the stored ratio itself as the corner size, without multiplying it by the bounds. It is
 * clamped between zero and half the rectangle's shorter side, and equality and hash go by the
 * ratio.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float ratio;

    public RelativeCornerSize(float f) {
        this.ratio = f;
    }

    @Override // shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // Half the shorter side caps the result; for a 100 by 40 rectangle the cap is 20, so 30
        // gives 20, 10 gives 10 and -5 gives 0.
        float fMin = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        float f = this.ratio;
        if (f < 0.0f) {
            return 0.0f;
        }
        return f > fMin ? fMin : f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        // Exact float comparison, so NaN ratios never match another instance.
        return this.ratio == ((RelativeCornerSize) obj).ratio;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
