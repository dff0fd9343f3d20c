/*
 * Handles the buttons of a PIN sheet. Mode 0 just dismisses the owning TransactionSheet. Any other
 * mode reads the PIN from the sheet's binding and starts ActionContinuation.payPascabayar on the
 * owning fragment behind its loading sheet.
 */
package app.sheet;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import app.account2.StatusBottomSheet;
import app.databinding.DialogBinding;
import app.tasks.ActionContinuation;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import v4.PurchaseHolder;

public final class PinClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionSheet owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                TransactionSheet sheet = this.owner;
                // Here methodAdapter must hold a DialogBinding, while other listeners cast the
                // same field to ProductOrderListener or SheetCallback. Which listener fits depends
                // on what the sheet was given.
                DialogBinding dialogBinding = (DialogBinding) sheet.methodAdapter;
                AppCompatEditText pinField = (TextInputEditText) dialogBinding.inputField.findViewById(R.id.pin);
                // A missing pin view produces the text "null" through String.valueOf, not an empty
                // string.
                String pinInput = String.valueOf(pinField != null ? pinField.getText() : null);
                // sheet.context is preferred and confirmCallback is the fallback; whichever is
                // used is cast to PurchaseHolder.
                PurchaseHolder purchaseHolder = (PurchaseHolder) (sheet.context != null ? sheet.context : sheet.confirmCallback);
                if (purchaseHolder != null) {
                    PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) purchaseHolder.fragment;
                    // A tap while the loading sheet is already added does nothing, so a second
                    // payment coroutine is not started.
                    if (purchasePascabayarFragment.dataStore != null && !purchasePascabayarFragment.dataStore.isAdded()) {
                        StatusBottomSheet statusBottomSheet = purchasePascabayarFragment.dataStore;
                        if (statusBottomSheet != null) {
                            statusBottomSheet.showLoading();
                        }
                        DialogFragment loadingDialog = purchasePascabayarFragment.dataStore;
                        if (loadingDialog != null) {
                            loadingDialog.show(purchasePascabayarFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The payment runs on the fragment's lifecycle scope with the entered PIN.
                        // This branch neither dismisses the sheet nor clears a button listener.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchasePascabayarFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.payPascabayar(purchasePascabayarFragment, pinInput, continuation));
                        return;
                    }
                    return;
                }
                // With neither source set, the click fails with
                // UninitializedPropertyAccessException naming onPositifClickListener.
                Intrinsics.throwUninitializedPropertyAccessException("onPositifClickListener");
                throw null;
        }
    }

    /**
     * Any mode other than 0 selects the payment branch.
     */
    public PinClickListener(TransactionSheet transactionSheet, int i) {
        this.mode = i;
        this.owner = transactionSheet;
    }
}
