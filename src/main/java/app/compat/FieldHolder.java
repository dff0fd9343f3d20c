/*
 * Immutable holder of one WrappedInsets value, printed exactly as that value prints.
 */
package app.compat;

public final class FieldHolder {
    public final WrappedInsets value;

    public FieldHolder(WrappedInsets value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
