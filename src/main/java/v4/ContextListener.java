/*
 * submit casts target to TransferSesamaFragment, shows the fragment's loading sheet and then
 * starts the transfer in a coroutine. The coroutine runs in the fragment's lifecycle scope, so the
 * work is cancelled when that lifecycle ends. Whether the sheet is already added acts as the busy
 * flag that decides whether anything is sent at all.
 */
package v4;

import android.app.Dialog;

import app.request.TransferRequest;
import app.transaction.TransactionCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionContinuation;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Transaction-sheet callback; kind 18 sends a transfer to another member from
 * TransferSesamaFragment once the sheet is confirmed.
 */
public final class ContextListener implements TransactionCallback {
    public final int kind;
    public final Object target;

    public ContextListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void submit(TransferRequest request) {
        TransferSesamaFragment fragment = (TransferSesamaFragment) this.target;
        // The loading sheet is shown non-cancelable while the transfer runs, as for bank transfers.
        if (fragment.loadingSheet != null && !fragment.loadingSheet.isAdded()) {
            fragment.loadingSheet.showLoading();
            // getDialog is null until the sheet has built its dialog, and in that case the
            // cancelable step is skipped.
            Dialog dialog = fragment.loadingSheet.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            fragment.loadingSheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ActionContinuation.INSTANCE.sendTransferSesama(fragment, request, continuation));
        }
    }
}
