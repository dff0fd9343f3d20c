/*
 * Holds a type tag and a float; the inflater uses 2 for pixels and 1 for fractions.
 */
package shape;

public final class DimensionValue {
    public final int type;
    public final float value;

    public DimensionValue(int i, float f) {
        this.type = i;
        this.value = f;
    }
}
