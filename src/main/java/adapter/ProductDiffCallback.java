/*
 * Supplies DiffUtil with the old and new product lists so the adapter updates only the rows that
 * changed.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.List;
import java.util.Objects;

/**
 * Compares the shown products with a new list: the same product id is the same item, and equal
 * products need no rebind.
 */
public final class ProductDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public ProductDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the product id alone: an old and a new product with the same id but a
        // changed field count as one item whose contents differ, so its row is rebound in place;
        // two null ids also match.
        return Objects.equals(((Product) this.oldList.get(oldItemPosition)).getProduct_id(), ((Product) this.newList.get(newItemPosition)).getProduct_id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }
}
