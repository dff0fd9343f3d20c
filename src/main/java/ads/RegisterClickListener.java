/*
 * On a click, builds a referral consent dialog whose callback gets the fragment and the five form
 * inputs, stores it in the fragment's sheetHolder, blocks cancelling and shows it. The inputs are
 * handed over as widgets, so their text is read only when the callback runs, after the user
 * answers.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.payment.PaymentHelper;

import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;

public final class RegisterClickListener implements View.OnClickListener {

    public RegisterClickListener(
        DownlineNewFragment fragment,
        View view,
        TextInputEditText nameInput,
        TextInputEditText phoneInput,
        TextInputEditText emailInput,
        TextInputEditText passwordInput,
        TextInputEditText pinInput) {

        this.fragment = fragment;
        this.view = view;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.pinInput = pinInput;
    }

    /**
     * The clicked view is unused; the view given at construction goes to the callback instead.
     */
    @Override
    public final void onClick(View view) {
        DownlineNewFragment downlineNewFragment = this.fragment;
        // Stored on the fragment because RegisterConsentCallback reads sheetHolder to dismiss the
        // dialog once the user answers.
        downlineNewFragment.sheetHolder = PaymentHelper.createReferralDialog(
            downlineNewFragment.requireContext(),
            "<span>Dengan melakukan pendaftaran berarti anda dan referral anda telah menyetujui</span>",
            new RegisterConsentCallback(downlineNewFragment, this.view, nameInput, phoneInput, emailInput,
                    passwordInput, pinInput));
        // Back presses and outside taps can't close the dialog.
        downlineNewFragment.sheetHolder.setCancelable(false);

        Dialog dialog = downlineNewFragment.sheetHolder;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final TextInputEditText emailInput;
    public final DownlineNewFragment fragment;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText pinInput;
    public final View view;
}
