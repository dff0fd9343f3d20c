/*
 * Turns a tapped list position on the transfer history screen into navigation to the detail
 * screen. The kind decides which list of the fragment's TransferHistoryViewModel is indexed,
 * sesamaList or bankList, and which type tag, "app" or "sendmoney", is sent. The Bundle keys are
 * the ones TransferDetailFragmentArgs.fromBundle reads, so the detail screen receives the type and
 * the item's id as text.
 */
package app.transfer;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.TransferBank;
import id.lanmerio.whitelabel.modelnetwork.TransferSesama;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransferHistoryItemClickListener implements Function1 {
    public final int kind;
    public final TransferHistoryFragment fragment;

    public TransferHistoryItemClickListener(TransferHistoryFragment transferHistoryFragment, int kind) {
        this.kind = kind;
        this.fragment = transferHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.kind;
        // The argument is the adapter position as an Integer; unboxing null throws
        // NullPointerException.
        int position = (Integer) obj;
        switch (variant) {
            case 0:
                TransferHistoryFragment historyFragment = this.fragment;
                TransferSesama transferSesama = null;
                ArrayList sesamaItems = (ArrayList) historyFragment.getViewModel().sesamaList.getValue();
                if (sesamaItems != null) {
                    // The position must be within the current list, or ArrayList.get throws
                    // IndexOutOfBoundsException.
                    transferSesama = (TransferSesama) sesamaItems.get(position);
                }
                // String.valueOf turns a missing item into the text "null", so the detail screen
                // gets that string when the list has no value yet.
                String sesamaId = String.valueOf(transferSesama != null ? transferSesama.getId() : null);
                NavController navController = NavHostFragment.findNavController(historyFragment);
                Bundle bundle = new Bundle();
                bundle.putString("typeTransfer", "app");
                bundle.putString("idTransfer", sesamaId);
                // Passing null NavOptions leaves the action's own navigation options in effect.
                navController.navigate(R.id.action_transferHistoryFragment_to_transferDetailFragment, bundle, null);
                break;
            default:
                TransferHistoryFragment bankFragment = this.fragment;
                ArrayList bankItems = (ArrayList) bankFragment.getViewModel().bankList.getValue();
                // Same lookup as kind 0 against bankList, written as one expression.
                TransferBank transferBank = bankItems != null ? (TransferBank) bankItems.get(position) : null;
                String bankId = String.valueOf(transferBank != null ? transferBank.getId() : null);
                NavController bankNavController = NavHostFragment.findNavController(bankFragment);
                Bundle bankBundle = new Bundle();
                bankBundle.putString("typeTransfer", "sendmoney");
                bankBundle.putString("idTransfer", bankId);
                bankNavController.navigate(R.id.action_transferHistoryFragment_to_transferDetailFragment, bankBundle, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
