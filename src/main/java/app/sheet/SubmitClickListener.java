/*
 * Submits a transfer from a TransactionSheet. It wraps three stored strings and the input field's
 * text in a TransferRequest and hands it to the sheet's context when that is a non-null
 * TransactionCallback. It then clears the button's listener and closes the dialog. Both branches
 * are identical, so the mode value does not change the outcome.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.transaction.TransactionCallback;
import app.request.TransferRequest;

import androidx.appcompat.widget.AppCompatEditText;

public final class SubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final String first;
    public final MaterialButton fourth;
    public final TextInputEditText input;
    public final TransactionSheet owner;
    public final String second;
    public final String third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // owner.context is cast to TransactionCallback. When it is null nothing is
                // submitted, yet the button is still disabled and the dialog dismissed.
                TransactionCallback transactionCallback = (TransactionCallback) this.owner.context;
                if (transactionCallback != null) {
                    AppCompatEditText editText = this.input;
                    String value = String.valueOf(editText != null ? editText.getText() : null);
                    // The request gets the constructor's strings back in their original order.
                    // Given arguments a, b, c, they are stored in third, first and second, and go
                    // out as a, b, c followed by the input text, or "null" when the field is null.
                    transactionCallback.submit(new TransferRequest(this.third, this.first, this.second, value));
                }
                this.fourth.setOnClickListener(null);
                this.owner.dialog.dismiss();
                return;
            default:
                TransactionCallback transactionCallback2 = (TransactionCallback) this.owner.context;
                if (transactionCallback2 != null) {
                    AppCompatEditText editText2 = this.input;
                    String value2 = String.valueOf(editText2 != null ? editText2.getText() : null);
                    transactionCallback2.submit(new TransferRequest(this.third, this.first, this.second, value2));
                }
                this.fourth.setOnClickListener(null);
                this.owner.dialog.dismiss();
                return;
        }
    }

    public SubmitClickListener(TransactionSheet transactionSheet, String str, String str2, String str3, TextInputEditText textInputEditText, MaterialButton materialButton, int i) {
        this.mode = i;
        this.owner = transactionSheet;
        this.third = str;
        this.first = str2;
        this.second = str3;
        this.input = textInputEditText;
        this.fourth = materialButton;
    }
}
