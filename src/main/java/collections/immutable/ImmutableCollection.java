/*
 * Serves as the base for read-only collections: each mutator throws UnsupportedOperationException.
 * toArray either copies a backing range that a subclass exposes through internalArray,
 * internalArrayStart and internalArrayEnd, or fills an array through the subclass's copyTo.
 */
package collections.immutable;

import app.compat.PlatformCompat;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means there is no backing array; subclasses that return an array must also override the
     * start and end methods, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return PlatformCompat.createSpliterator(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Objects.requireNonNull(objArr);
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Fast path: copyOfRange returns a fresh array of the caller's type holding only
                // the backing range. For example, start 2 and end 5 give 3 elements.
                return Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), objArr.getClass());
            }
            // Without a backing array, a new array of the caller's component type with size slots
            // is made and then filled by copyTo below.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // For example, size 3 into a length-5 array sets index 3 to null and leaves index 4
            // untouched.
            objArr[size] = null;
        }
        copyTo(objArr);
        return objArr;
    }

    public abstract int copyTo(Object[] objArr);

    @Override
    public final Object[] toArray() {
        // Passing the shared empty array always forces a new Object[] of exactly size elements.
        return toArray(EMPTY_ARRAY);
    }
}
