/*
 * After each edit, copies the field's text into the password screen's view model. Action 0 writes
 * to get_passwordInput and any other action writes to get_captchaValue.
 */
package app.sign.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignInPassFragment;

/**
 * Passes the edited text to the view model: action 0 to usernameInput, any other to captchaInput.
 */
public final class SignInPassTextWatcher implements TextWatcher {
    public final int action;
    public final SignInPassFragment fragment;

    public SignInPassTextWatcher(final SignInPassFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        switch (action) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                fragment.getViewModel().get_passwordInput().setValue(String.valueOf(s));
                break;
            default:
                fragment.getViewModel().get_captchaValue().setValue(String.valueOf(s));
                break;
        }
    }

    /**
     * Only the final text is needed, so the per-change callbacks are left empty.
     */
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }
}
