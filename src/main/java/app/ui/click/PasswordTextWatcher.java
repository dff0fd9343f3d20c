/*
 * Reacts to edits in the password screen's fields according to kind. Kinds 0 and 1 behave the same
 * and re-run enableSaveIfMatching on the fragment. Any other kind passes the new text to
 * updatePasswordStrength. Only afterTextChanged acts; the before-change and on-change callbacks
 * read kind and do nothing else.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

public final class PasswordTextWatcher implements TextWatcher {
    public final int kind;
    public final AccountPasswordFragment fragment;

    public PasswordTextWatcher(AccountPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable input) {
        switch (this.kind) {
            case 0:
                AccountPasswordFragment.enableSaveIfMatching(this.fragment);
                return;
            case 1:
                AccountPasswordFragment.enableSaveIfMatching(this.fragment);
                return;
            default:
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                this.fragment.updatePasswordStrength(String.valueOf(input));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int currentKind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentKind = this.kind;
    }

}
