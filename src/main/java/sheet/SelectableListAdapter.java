package sheet;

/**
 * Choice list of a sheet (deposit banks or transfer kinds); the item-click listener is read by the
 * sheet's callbacks when a choice is made.
 */
public final class SelectableListAdapter {
    public Object onItemClickListener;

    public SelectableListAdapter(Object onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
