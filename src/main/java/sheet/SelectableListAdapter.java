/*
 * A DialogFragment with one mutable, untyped onItemClickListener field, which the opener sets and
 * the sheet's callbacks cast to their own listener type.
 */
package sheet;

import androidx.fragment.app.DialogFragment;

/**
 * The app's bottom sheets (OptionListAdapter, and through it StatusBottomSheet, extend it) under the
 * name the deposit bank pick (MultiCallback kind 9) casts the sheet to: onItemClickListener gets
 * the choice made in the sheet (deposit banks, postpaid products, operators).
 */
public class SelectableListAdapter extends DialogFragment {
    public Object onItemClickListener;
}
