/*
 * InsetsTransform that returns the same holder instance it receives.
 */
package app.compat;

public final class IdentityTransform implements InsetsTransform {
    @Override
    public final FieldHolder transform(FieldHolder holder) {
        return holder;
    }
}
