/*
 * Routes clicks from six account, contact and deposit screens through one listener, where kind
 * selects both the action and the concrete fragment type the AuthFragment owner is cast to; a
 * mismatched pair throws ClassCastException. The actions range from back navigation and showing
 * dialogs or sheets to starting coroutines in a view model's viewModelScope, where the work is
 * tied to that view model's lifetime rather than to the view.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewModel;
import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;
import app.ui.bind.MultiCallback;
import app.contact.ContactFormHandler;
import app.deposit.DepositViewModel;
import app.payment.PaymentHelper;
import app.request.ApiRequestLambda;
import app.sign.hilt.SignSharedViewModel;
import app.tasks.ActionContinuation;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WhitelabelClickListener implements View.OnClickListener {
    /**
     * Kind 0 is markup-referral back, 1 the upgrade terms dialog, 2 the verify-method reload, 3
     * the contact sheet, 4 the deposit-detail refresh, and any other value the deposit feature.
     */
    public final int kind;
    public final AuthFragment owner;

    public WhitelabelClickListener(AuthFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.kind;
    switch (action) {
        case 0:
            ((AccountMarkupReferralFragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        case 1:
            AccountUpgradeFragment upgradeFragment = (AccountUpgradeFragment) owner;
            Dialog termsDialog = PaymentHelper.createTermsDialog(upgradeFragment.requireContext(), "<span>Dengan melakukan upgrade akun maka anda menyetujui</span>", new MultiCallback(28, upgradeFragment));
            // The dialog is stored on the fragment and made non-cancelable, so back presses and
            // outside taps do not dismiss it. The cast requires createTermsDialog to return an
            // androidx AlertDialog, or it throws ClassCastException.
            upgradeFragment.upgradeState = (androidx.appcompat.app.AlertDialog) termsDialog;
            termsDialog.setCancelable(false);
            Dialog dialog = upgradeFragment.upgradeState;
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        case 2:
            AccountVerifyMethodFragment verifyFragment = (AccountVerifyMethodFragment) owner;
            View loaderView = verifyFragment.loader;
            // These are lateinit fields: reading one before it is set raises
            // UninitializedPropertyAccessException, so the throw null that follows never runs.
            if (loaderView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loader");
                throw null;
            }
            // Visibility 0 is VISIBLE and 8 is GONE, so the confirm group is swapped for the
            // loader before the reload is launched.
            loaderView.setVisibility(0);
            Group group = verifyFragment.signConfirm;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                throw null;
            }
            group.setVisibility(8);
            SignSharedViewModel signViewModel = verifyFragment.getVerifyViewModel();
            AccountViewModel accountViewModel = verifyFragment.getAuthViewModel();
            // The reload runs in the sign view model's scope, with both view models passed to
            // loadVerifyMethods.
            BuildersKt.launch(ViewModelKt.getViewModelScope(signViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadVerifyMethods(accountViewModel, signViewModel, continuation));
            return;
        case 3:
            ContactFormFragment contactFragment = (ContactFormFragment) owner;
            Fragment sheet = contactFragment.appData;
            // The offer is made only when the sheet exists and is not already added, which keeps a
            // repeated click from showing it while it is still attached.
            if (sheet != null && !sheet.isAdded()) {
                StatusBottomSheet statusSheet = contactFragment.appData;
                if (statusSheet != null) {
                    statusSheet.showSignupOffer(new ContactFormHandler(contactFragment, 2));
                }
            }
            return;
        case 4:
            ((DepositDetailFragment) owner).fetchDeposit();
            return;
        default:
            DepositFeatureFragment depositFragment = (DepositFeatureFragment) owner;
            DepositViewModel depositModel = (DepositViewModel) depositFragment.viewModel14.getValue();
            AccountViewModel accountModel = depositFragment.getAuthViewModel();
            // The request runs in the deposit view model's scope, and the sheet below opens at
            // once without waiting for the request to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(depositModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(accountModel, depositModel, 10).invoke(scope, (kotlin.coroutines.Continuation) continuation));
            Fragment methodFragment = depositFragment.methodSheet;
            // The isAdded check stops a second click from showing the same DialogFragment while it
            // is still added; sheet_deposit is the tag it gets in the child fragment manager.
            if (methodFragment != null && !methodFragment.isAdded()) {
                DialogFragment dialogSheet = depositFragment.methodSheet;
                if (dialogSheet != null) {
                    dialogSheet.show(depositFragment.getChildFragmentManager(), "sheet_deposit");
                }
            }
            return;
        }
    }
}
