/*
 * compare returns 0 for every pair, whatever the kind and whatever the arguments, nulls and mixed
 * types included. Under a stable sort such as List.sort, the rows stay in arrival order.
 */
package sorting;

import java.util.Comparator;

/**
 * Row order used by app.adapters2.MultiTypeAdapter.updateItems (kind 3). The sort key of the
 * original comparator is not recoverable from the tree, so every pair compares equal: the sort is
 * stable and the rows keep the order they arrived in.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                return 0;
        }
    }
}
