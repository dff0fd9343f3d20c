/*
 * A text watcher for the password screen's fields, and the kind given at construction picks what a
 * change does. Kinds 0 and 1 re-run the fragment's check that enables the submit button. Any other
 * kind passes the new text to the password strength display. Only afterTextChanged acts, because
 * the before and on callbacks are empty.
 */
package app.sign.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;

/**
 * Reacts to text changes in SignUpPassFragment's fields.
 */
public final class SignUpPassTextWatcher implements TextWatcher {

    /**
     * 0 and 1 behave the same. Any value of 2 or more sends the text to the strength display.
     */
    public final int kind;

    public final SignUpPassFragment fragment;

    public SignUpPassTextWatcher(SignUpPassFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Unused per-field hooks.
    private final void beforeFirstFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void onFirstFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void beforeSecondFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void onSecondFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void beforeThirdFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void onThirdFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    @Override
    public final void afterTextChanged(Editable text) {
        switch (this.kind) {
            case 0:
                // The static check receives only the fragment, never the edited text, so it must
                // read the fields' current state itself.
                SignUpPassFragment.enableSubmitIfValid(this.fragment);
                break;
            case 1:
                SignUpPassFragment.enableSubmitIfValid(this.fragment);
                break;
            default:
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                String passwordText = String.valueOf(text);
                this.fragment.updatePasswordStrength(passwordText);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence seq, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence seq, int start, int before, int count) {
    }
}
