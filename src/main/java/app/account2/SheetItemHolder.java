package app.account2;

import android.view.View;

import p3.g1_2;

/**
 * Plain holder with no extra state.
 */
public final class SheetItemHolder extends g1_2 {
    public SheetItemHolder(View view) {
        super(view);
    }
}
