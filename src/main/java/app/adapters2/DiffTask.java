/*
 * Compares the contacts currently in adapter.source (the old list) with newList for DiffUtil. Rows
 * count as the same contact when the ids match and as unchanged when equals holds.
 */
package app.adapters2;

import androidx.recyclerview.widget.DiffUtil;

import app.adapters.MultiTypeAdapter;

import id.lanmerio.whitelabel.modelnetwork.Contact;

import java.util.List;
import java.util.Objects;

/**
 * Diff between the contacts the adapter shows (its source list) and a new page of contacts:
 * rows are the same contact when the ids match, unchanged when the contacts are equal. It must be
 * computed before the adapter's source list is replaced.
 */
public final class DiffTask extends DiffUtil.Callback {
    public final MultiTypeAdapter adapter;
    public final List newList;

    public DiffTask(MultiTypeAdapter adapter, List newList) {
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        // The old side is read live from adapter.source. If source were replaced before the diff
        // is calculated, newList would be compared with itself and no change would be found.
        return ((List) this.adapter.source).size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity comes from the id alone, so an edited contact keeps its row and is reported as
        // changed rather than removed and re-added.
        return ((Contact) ((List) this.adapter.source).get(oldItemPosition)).getId() == ((Contact) this.newList.get(newItemPosition)).getId();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals is null-safe. Its result depends on Contact's equals, so two equal ids
        // with different fields produce a change notification.
        return Objects.equals(((List) this.adapter.source).get(oldItemPosition), this.newList.get(newItemPosition));
    }
}
