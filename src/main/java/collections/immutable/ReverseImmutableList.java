/*
 * Presents an ImmutableList in reverse order without copying it: index i maps to size - 1 - i in
 * the forward list. reverse returns the forward list itself.
 */
package collections.immutable;

public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReverseImmutableList(ImmutableList immutableList) {
        this.forward = immutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int i) {
        com.bumptech.glide.e_2.o(i, this.forward.size());
        // For example, size 5 and i 0 read forward index 4.
        return this.forward.get((this.forward.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in reverse order is the last forward match; for example, size 5 and
        // forward lastIndexOf 3 give 1.
        int lastIndexOf = this.forward.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.forward.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.forward.indexOf(obj);
        if (indexOf >= 0) {
            return (this.forward.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ImmutableList reverse() {
        return this.forward;
    }

    @Override
    public final int size() {
        return this.forward.size();
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        com.bumptech.glide.e_2.p(i, i2, this.forward.size());
        // The reversed range [i, i2) is the forward range [size - i2, size - i). For example, size
        // 5, i 1 and i2 3 take forward [2, 4) and reverse it.
        return this.forward.subList(this.forward.size() - i2, this.forward.size() - i).reverse();
    }
}
