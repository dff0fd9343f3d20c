/*
 * Stores an ImmutableList in a plain array where only the first length slots count. The array is
 * exposed to ImmutableCollection.toArray, and copyTo copies its first length elements. EMPTY is a
 * shared zero-length instance.
 */
package collections.immutable;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * arr is kept as passed, not copied, and may be longer than length.
     */
    public RegularImmutableList(int length, Object[] arr) {
        this.elements = arr;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        com.bumptech.glide.e_2.o(i, this.length);
        Object obj = this.elements[i];
        // A null slot makes get throw NullPointerException, so every slot below length must be
        // non-null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int copyTo(Object[] objArr) {
        int i = this.length;
        System.arraycopy(this.elements, 0, objArr, 0, i);
        return i;
    }
}
