/*
 * Handles clicks on the PIN settings screen by kind. Kind 0 reads the PIN switch as a "1" or "0"
 * flag, builds a confirmation dialog with an info icon, a fixed title and message, and Ya/Batal
 * buttons, stores it in the fragment's dialog field and shows it. The flag goes to an
 * ActionDispatcher with code 22 together with the fragment. Any other kind triggers the activity's
 * back-press dispatcher.
 */
package app.ui.click;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import ads.ActionDispatcher;

import app.payment.PaymentHelper;

import androidx.core.content.ContextCompat;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;

public final class PinClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountPinFragment fragment;

    public PinClickListener(AccountPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountPinFragment fragment = this.fragment;
                CompoundButton compoundButton = fragment.pinSwitch;
                // A missing switch counts as unchecked: null or unchecked gives "0", checked gives
                // "1".
                String enabledFlag = String.valueOf(compoundButton != null && compoundButton.isChecked() ? 1 : 0);
                Drawable infoIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_res_info);
                fragment.dialog = PaymentHelper.createConfirmDialog(fragment.requireContext(), "Simpan", "Anda yakin akan merubah pin akun?", infoIcon, "Ya", "Batal", new ActionDispatcher(22, fragment, enabledFlag));
                fragment.dialog.show();
                return;
            default:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
