/*
 * Click handler for HelpCenterSheet buttons, with behaviour picked by the constructor used. Mode 0
 * continues a deposit: it dismisses the nominal picker, shows a non-cancelable loading sheet and
 * launches the request in the fragment's lifecycle scope. Mode 1 only closes the sheet. Both
 * detach the listener before dismissing, so a second tap cannot repeat the action.
 */
package app.sheet;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;

import app.request.ApiRequestLambda;
import app.account2.StatusBottomSheet;
import selectors.SelectorCallback;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SheetButtonListener implements View.OnClickListener {

    public final int mode;

    public final HelpCenterSheet sheet;

    public final MaterialButton button;

    /**
     * Only the argument order selects the mode: (sheet, button) gives 0 and (button, sheet) gives
     * 1.
     */
    public SheetButtonListener(HelpCenterSheet sheet, MaterialButton button) {
        this.mode = 0;
        this.sheet = sheet;
        this.button = button;
    }

    public SheetButtonListener(MaterialButton button, HelpCenterSheet sheet) {
        this.mode = 1;
        this.button = button;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Reads the sheet's adapter field as a SelectorCallback. When it is null, the
                // click only dismisses the sheet and the button keeps its listener.
                SelectorCallback adapter = (SelectorCallback) this.sheet.adapter;
                if (adapter != null) {
                    DepositFeatureFragment fragment = (DepositFeatureFragment) adapter.fragment;
                    DialogFragment viewDialog = fragment.nominalSheet;
                    if (viewDialog != null) {
                        viewDialog.dismiss();
                    }
                    // A null nominal starts no request, but the picker has already been dismissed
                    // and the sheet still closes.
                    String nominal = ((CpNominalSelector) adapter.nominalSelector).getNominal();
                    if (nominal != null) {
                        Fragment loadingDialog = fragment.loadingSheet;
                        // The isAdded check stops the same fragment from being shown twice, which
                        // FragmentManager rejects with an exception.
                        if (loadingDialog != null && !loadingDialog.isAdded()) {
                            StatusBottomSheet loadingSheet = fragment.loadingSheet;
                            if (loadingSheet != null) {
                                loadingSheet.showLoading();
                            }
                            DialogFragment loadingDialog2 = fragment.loadingSheet;
                            if (loadingDialog2 != null) {
                                // getDialog returns null until the fragment has created its
                                // dialog, so the non-cancelable flag is applied only when a dialog
                                // already exists.
                                Dialog dialog = loadingDialog2.getDialog();
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                            }
                            DialogFragment loadingDialog3 = fragment.loadingSheet;
                            if (loadingDialog3 != null) {
                                loadingDialog3.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                            // The coroutine runs in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment is destroyed. ApiRequestLambda receives
                            // the fragment and the chosen nominal.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(fragment, nominal, 9).invoke(scope, (kotlin.coroutines.Continuation) continuation));
                        }
                    }
                    this.button.setOnClickListener(null);
                }
                this.sheet.dialog.dismiss();
                return;
            }
            default: {
                this.button.setOnClickListener(null);
                this.sheet.dialog.dismiss();
                return;
            }
        }
    }
}
