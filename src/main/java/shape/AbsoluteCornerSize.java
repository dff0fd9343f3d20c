/*
 * Gives a fixed corner size that ignores the shape's bounds. Equality and hash use only that size,
 * and toString adds a px suffix, so 12 prints as "12.0px".
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override // shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // The bounds are ignored and the size is returned unclamped, even if it is negative or
        // larger than the rectangle.
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        // Float == means a NaN size never equals another instance; only the identity check above
        // makes one equal to itself.
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.size);
        sb.append("px");
        return sb.toString();
    }
}
