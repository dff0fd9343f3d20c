/*
 * Provides a two-way list iterator over an ImmutableList, with a cursor that stays between 0 and
 * the size captured at construction. add, set and remove all throw UnsupportedOperationException.
 * Moving past either end logs through Logger and returns null rather than throwing
 * NoSuchElementException.
 */
package collections.immutable;

import java.util.ListIterator;

import checks.Errors;

import logging.Logger;

public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    public final ImmutableList list;
    /**
     * The cursor: next returns the element at position, and previous returns the one at position -
     * 1.
     */
    public int position;
    public final int size;

    public ImmutableListIterator(ImmutableList list, int start) {
        // Kind 0 is passed to the base class; every kind makes remove throw.
        super(0);
        int size = list.size();
        // start may equal size, which puts the cursor after the last element; any value outside 0
        // to size goes to Errors.fail with a message built from start and size.
        if (start < 0 || start > size) {
            Errors.fail(com.bumptech.glide.e_2.q(start, size, "index"));
            throw null;
        }
        this.size = size;
        this.position = start;
        this.list = list;
    }

    public final Object elementAt(int position) {
        return this.list.get(position);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            // Post-increment: at position 0, next returns element 0 and leaves position at 1.
            this.position = i + 1;
            return elementAt(i);
        }
        Logger.logUnexpected();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Pre-decrement, so next followed by previous returns the same element twice.
            int i = this.position - 1;
            this.position = i;
            return elementAt(i);
        }
        Logger.logUnexpected();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
