/*
 * A TextWatcher whose three callbacks do nothing; DestinationNumberWatcher attaches one after it
 * rewrites the destination number text.
 */
package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
