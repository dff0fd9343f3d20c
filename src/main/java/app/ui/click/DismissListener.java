/*
 * Closes the hosting activity when a dialog is dismissed, with the owner fragment cast to the type
 * that matches kind. Kind 0 expects an AccountPinFragment and first sets result -1 (RESULT_OK)
 * with the menuIntent of its AccountFormViewModel. Kind 1 expects an AccountPinSetFragment, and
 * any other kind an AccountVerifyMethodFragment. A kind paired with the wrong fragment type throws
 * ClassCastException.
 */
package app.ui.click;

import android.app.Activity;
import android.content.DialogInterface;

import app.account2.AuthFragment;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AuthFragment owner;

    public DismissListener(AuthFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity;
        int action = this.kind;
        switch (action) {
            case 0:
                AccountPinFragment fragment = (AccountPinFragment) owner;
                activity = fragment.requireActivity();
                // setResult comes before finish so the caller receives result -1 together with the
                // intent.
                activity.setResult(-1, ((AccountFormViewModel) fragment.viewModel6.getValue()).menuIntent);
                activity.finish();
                return;
            case 1:
                AccountPinSetFragment pinSetFragment = (AccountPinSetFragment) owner;
                pinSetFragment.requireActivity().finish();
                return;
            default:
                AccountVerifyMethodFragment verifyFragment = (AccountVerifyMethodFragment) owner;
                verifyFragment.requireActivity().finish();
                return;
        }
    }
}
