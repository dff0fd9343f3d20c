package app.sheet;

import android.content.Context;

import app.account2.StatusBottomSheet;

public final class SimpleSheet extends StatusBottomSheet {

    public SimpleSheet(Context context) {
        super(context);
    }
}
