/*
 * A StatusBottomSheet subclass that holds a presenter, a list adapter, an input layout and an item
 * list. It starts with an empty list and a SearchTimer bound to itself with the value 3.
 */
package app.sheet;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import app.account2.StatusBottomSheet;
import app.adapters2.MultiTypeAdapter;
import app.contacts.SearchTimer;
import v4.SheetItemAction;

import java.util.ArrayList;

public final class ProductListSheet extends StatusBottomSheet {
    public SheetItemAction presenter;
    public MultiTypeAdapter adapter;
    public TextInputLayout inputLayout;
    public ArrayList items = new ArrayList();
    public final SearchTimer dismissListener = new SearchTimer(this, 3);

    public ProductListSheet(Context context) {
        super(context);
    }
}
