package app.mainmenu;

import app.adapters2.ListItem;

/** Simple indexed item holder. */
public final class IndexedItem {
    public final int index;
    public final ListItem item;

    /**
     * The item comes first in the parameter list, the index second.
     */
    public IndexedItem(ListItem item, int index) {
        this.index = index;
        this.item = item;
    }
}
