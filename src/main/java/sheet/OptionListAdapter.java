package sheet;

/**
 * Option list of a selector sheet (postpaid products or operators); the item-click listener is
 * read by the sheet's callbacks when an option is chosen.
 */
public final class OptionListAdapter {
    public Object onItemClickListener;

    public OptionListAdapter(Object onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
