/*
 * StatusBottomSheet whose three public methods each call the inherited showLoading, so any of them
 * puts the sheet into its loading state.
 */
package app.sheet;

import android.content.Context;

import app.account2.StatusBottomSheet;

public final class SimpleSheet extends StatusBottomSheet {

    public SimpleSheet(Context context) {
        super(context);
    }

    /** Prepares a freshly built sheet: it starts in the loading state. */
    public final void setup() {
        showLoading();
    }

    /** The same as setup(). */
    public final void initialize() {
        showLoading();
    }

    /** Switches the sheet to its loading state. */
    public final void setLoadingMode() {
        showLoading();
    }
}
