package sheet;

/**
 * The app's bottom sheets (StatusBottomSheet extends it) under the name the option-list callbacks
 * (MultiCallback kinds 10 and 11) cast InfoSheet to: onItemClickListener (SelectableListAdapter's)
 * gets the option chosen in the sheet (postpaid products or operators).
 */
public class OptionListAdapter extends SelectableListAdapter {
}
