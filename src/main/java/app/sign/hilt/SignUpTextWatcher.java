/*
 * A text watcher that mirrors the sign-up form's inputs into the form view model, with one
 * instance per field picked by kind. Kind 0 maps to full name, 1 to phone number, 2 to email, and
 * any other value to the referrer code. Each edit writes the field's whole current text rather
 * than the change, so after an edit the view model holds exactly what the field shows. The view
 * model is fetched from the fragment again on every change.
 */
package app.sign.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

import app.auth.challenge.ReferralForm;

/**
 * Copies the text of one of SignUpFragment's input fields into its view model.
 */
public final class SignUpTextWatcher implements TextWatcher {

    /**
     * Values above 2 all write to the referrer code.
     */
    public final int kind;

    public final SignUpFragment fragment;

    public SignUpTextWatcher(SignUpFragment fragment, int kind) {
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

    private final void beforeFourthFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    private final void onFourthFieldChanged(int start, int removeLen, int count, CharSequence seq) {}

    /**
     * afterTextChanged runs once the edit is applied, so the Editable already holds the final
     * text. For example, typing a fourth digit after "081" writes "0812", not just the new digit.
     */
    @Override
    public final void afterTextChanged(Editable text) {
        ReferralForm referralForm;
        String string;
        switch (this.kind) {
            case 0:
                referralForm = this.fragment.getSignUpViewModel();
                // String.valueOf gives "null" for a null Editable instead of throwing.
                string = String.valueOf(text);
                referralForm.fullName.setValue(string);
                break;
            case 1:
                referralForm = this.fragment.getSignUpViewModel();
                string = String.valueOf(text);
                referralForm.phoneNumber.setValue(string);
                break;
            case 2:
                referralForm = this.fragment.getSignUpViewModel();
                string = String.valueOf(text);
                referralForm.email.setValue(string);
                break;
            default:
                referralForm = this.fragment.getSignUpViewModel();
                string = String.valueOf(text);
                referralForm.referrerCode.setValue(string);
                break;
        }
    }

    /**
     * The before and on callbacks stay empty because only the finished text is needed.
     */
    @Override
    public final void beforeTextChanged(CharSequence seq, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence seq, int start, int before, int count) {
    }
}
