/*
 * Builds a corner path from the product of the two sizes. It resets the path with that value and
 * the angles 180 and 90, then draws a line to the point (product, 0).
 */
package shape;

import treatment.CloseableUtils;

public final class SemicircleEdgeTreatment extends CloseableUtils {
    @Override
    public final void getCornerPath(RegisterViewModel shapePath, float f, float f2) {
        float f3 = f2 * f;
        shapePath.reset(f3, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so with f 2 and f2 0.5 the line ends at (1, 0).
        double dSin = Math.sin(Math.toRadians(90.0f));
        double d = f3;
        shapePath.lineTo((float) (dSin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }

    public SemicircleEdgeTreatment() {
        super(0);
    }
}
