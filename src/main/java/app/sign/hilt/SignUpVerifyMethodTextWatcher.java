/*
 * A text watcher that mirrors the verify method screen's inputs into the challenge view model. The
 * kind chosen at construction maps 0 to the username input, 1 to the password input, and any other
 * value to the code input. Each edit writes the field's whole current text, using the view model
 * fetched from the fragment on every change. Only afterTextChanged does any work.
 */
package app.sign.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import app.auth.challenge.AuthChallengeViewModel;

/**
 * Copies the text of one of SignUpVerifyMethodFragment's input fields into its view model.
 */
public final class SignUpVerifyMethodTextWatcher implements TextWatcher {

    /**
     * Any value above 1 writes to the code input.
     */
    public final int kind;

    public final SignUpVerifyMethodFragment fragment;

    public SignUpVerifyMethodTextWatcher(SignUpVerifyMethodFragment fragment, int kind) {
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
        AuthChallengeViewModel viewModel;
        String string;
        switch (this.kind) {
            case 0:
                viewModel = this.fragment.getViewModel();
                string = String.valueOf(text);
                viewModel.getUsernameInput().setValue(string);
                break;
            case 1:
                viewModel = this.fragment.getViewModel();
                string = String.valueOf(text);
                viewModel.getPasswordInput().setValue(string);
                break;
            default:
                viewModel = this.fragment.getViewModel();
                string = String.valueOf(text);
                viewModel.getCodeInput().setValue(string);
                break;
        }
    }

    /**
     * Left empty because only the finished text matters.
     */
    @Override
    public final void beforeTextChanged(CharSequence seq, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence seq, int start, int before, int count) {
    }
}
