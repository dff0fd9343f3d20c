/*
 * Computes one corner size from the bounds of a rectangle.
 */
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF rectF);
}
