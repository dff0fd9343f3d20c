package app.sheet;

import android.view.View;

import androidx.lifecycle.r0_2;

import com.google.android.material.textfield.TextInputEditText;

import app.account2.StatusBottomSheet;
import app.databinding.DialogBinding;
import app.tasks.ActionContinuation;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import o.u_2;

import oe.b0_2;

import v4.PurchaseHolder;

/**
 * Click handler for a TransactionSheet whose behaviour is chosen by mode: 0 only hides the owner
 * sheet, any other value submits the entered PIN to the postpaid purchase screen.
 */
public final class PinClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionSheet owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.owner.Z(false, false);
                return;
            default:
                TransactionSheet sheet = this.owner;
                DialogBinding dialogBinding = (DialogBinding) sheet.methodAdapter;
                u_2 pinField = (TextInputEditText) dialogBinding.inputField.findViewById(R.id.pin);
                // String.valueOf turns a missing field or null text into the literal "null", so
                // the PIN passed on is never a Java null.
                String pinInput = String.valueOf(pinField != null ? pinField.getText() : null);
                PurchaseHolder purchaseHolder = (PurchaseHolder) sheet.context;
                if (purchaseHolder != null) {
                    PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) purchaseHolder.fragment;
                    // Only starts a request when the loading sheet exists and t() is false, so a
                    // second tap while it is showing does nothing.
                    if (purchasePascabayarFragment.dataStore != null && !purchasePascabayarFragment.dataStore.t()) {
                        StatusBottomSheet statusBottomSheet = purchasePascabayarFragment.dataStore;
                        if (statusBottomSheet != null) {
                            statusBottomSheet.showLoading();
                        }
                        androidx.fragment.app.p_2 loadingDialog = purchasePascabayarFragment.dataStore;
                        if (loadingDialog != null) {
                            // The loading sheet is shown under the tag "sheet_loading" on the
                            // activity's fragment manager before the coroutine starts.
                            loadingDialog.c0(purchasePascabayarFragment.R().getSupportFragmentManager(), "sheet_loading");
                        }
                        // Launched in the fragment's lifecycle scope, so the PIN request is tied
                        // to the fragment's lifecycle rather than to this sheet.
                        b0_2.m(r0_2.f(purchasePascabayarFragment), null, new ActionContinuation(purchasePascabayarFragment, pinInput, null, 10), 3);
                        return;
                    }
                    return;
                }
                // Reached only when the sheet has no context holder; fe.i.d reports the missing
                // value and the throw ends the click.
                fe.i.d("onPositifClickListener");
                throw null;
        }
    }

    public PinClickListener(TransactionSheet transactionSheet, int i) {
        this.mode = i;
        this.owner = transactionSheet;
    }
}
