/*
 * Closes a TransactionSheet from one of its buttons by clearing that button's listener and calling
 * the sheet's dismiss(). All three branches are identical, so any mode value behaves the same.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class SheetHideClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialButton button;
    public final TransactionSheet owner;

    public SheetHideClickListener(MaterialButton materialButton, TransactionSheet transactionSheet, int i) {
        this.mode = i;
        this.button = materialButton;
        this.owner = transactionSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MaterialButton button = this.button;
                TransactionSheet sheet = this.owner;
                // The listener is cleared before dismissing, so further taps on the button do
                // nothing while the sheet closes.
                button.setOnClickListener(null);
                sheet.dismiss();
                return;
            case 1:
                MaterialButton button2 = this.button;
                TransactionSheet sheet2 = this.owner;
                button2.setOnClickListener(null);
                sheet2.dismiss();
                return;
            default:
                MaterialButton button3 = this.button;
                TransactionSheet sheet3 = this.owner;
                button3.setOnClickListener(null);
                sheet3.dismiss();
                return;
        }
    }
}
