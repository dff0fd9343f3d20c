/*
 * A checked-change listener that stores a sign-up toggle's state in the form view model. Kind 0
 * writes the first option flag and any other kind writes the second, so two instances cover both
 * toggles.
 */
package app.sign.hilt;

import android.widget.CompoundButton;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

/**
 * Passes the checked state of one of SignUpFragment's toggles to its view model.
 */
public final class SignUpToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final SignUpFragment fragment;

    public SignUpToggleListener(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is written on every change, including changes made from code through
        // setChecked, not only taps.
        switch (this.kind) {
            case 0:
                this.fragment.getSignUpViewModel().firstOptionChecked.setValue(isChecked);
                break;
            default:
                this.fragment.getSignUpViewModel().secondOptionChecked.setValue(isChecked);
                break;
        }
    }
}
