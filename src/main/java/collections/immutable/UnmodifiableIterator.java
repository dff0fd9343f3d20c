/*
 * Provides a base iterator that refuses removal: kind is stored, but every value makes remove
 * throw UnsupportedOperationException.
 */
package collections.immutable;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public final int kind;

    public UnmodifiableIterator(int i) {
        this.kind = i;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
