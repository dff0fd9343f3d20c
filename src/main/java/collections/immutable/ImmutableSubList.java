/*
 * Presents a range of a parent ImmutableList, given by offset and length, without storing any
 * elements of its own. Each index is shifted onto the parent. The parent's backing array is
 * reported with the start and end moved by offset, so toArray can copy the range directly.
 */
package collections.immutable;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length before the shift; for example, offset 2 and i 1 read
        // parent index 3.
        com.bumptech.glide.e_2.o(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // For example, parent start 0, offset 2 and length 3 give the backing range [2, 5).
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        com.bumptech.glide.e_2.p(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        // Bounds are moved into parent coordinates, so a sublist of a sublist points at the same
        // parent instead of chaining views.
        return immutableList.subList(i + i3, i2 + i3);
    }
}
