/*
 * Presents a fixed array of enum constants as a read-only list. Lookups use each constant's
 * ordinal as its index and then check identity with the element found there, so contains, indexOf
 * and lastIndexOf take constant time and match only when the array holds constants at their
 * ordinal positions.
 */
package app.enumlist;

import app.api.ApiClient;

import app.collections.BaseList;
import app.collections.ByteUtils;

import app.errors.Errors;

import java.io.Serializable;

public final class EnumEntriesList extends BaseList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super(0);
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            // For constants A, B, C in order, contains(B) reads index 1 and finds B itself; an
            // array out of ordinal order makes the same lookup miss.
            Enum found = (Enum) ByteUtils.getOrNull(element.ordinal(), this.entries);
            if (found == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] eArr = this.entries;
        int length = eArr.length;
        // Valid indexes run from 0 to length minus 1.
        if (i >= 0 && i < length) {
            return eArr[i];
        }
        // Out-of-range index: report "index: <i>, size: <length>"
        Errors.raise(ApiClient.concat(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int iOrdinal = element.ordinal();
        Enum found = (Enum) ByteUtils.getOrNull(iOrdinal, this.entries);
        if (found == element) {
            return iOrdinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int iOrdinal = element.ordinal();
        Enum found = (Enum) ByteUtils.getOrNull(iOrdinal, this.entries);
        // Each constant sits at one ordinal, so the last index equals the first.
        if (found == element) {
            return iOrdinal;
        }
        return -1;
    }
}
