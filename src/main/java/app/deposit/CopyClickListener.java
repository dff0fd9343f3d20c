/*
 * Copies one field of a deposit to the clipboard when a view is clicked, then confirms with a
 * short toast. The kind given at construction chooses between the account number and the transfer
 * amount. The deposit, clipboard manager and fragment are stored in the listener and read only at
 * click time, so the copied value comes from the deposit object handed to the constructor, not
 * from any response bound later.
 */
package app.deposit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;

public final class CopyClickListener implements View.OnClickListener {
    // 0 copies the account number, anything else the transfer amount
    public final int kind;
    public final ResponseFactoryDeposit deposit;
    public final ClipboardManager clipboardManager;
    public final DepositDetailFragment fragment;

    public CopyClickListener(ResponseFactoryDeposit deposit, ClipboardManager clipboardManager,
                      DepositDetailFragment fragment, int kind) {
        this.kind = kind;
        this.deposit = deposit;
        this.clipboardManager = clipboardManager;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Both branches give the clip the same label; only the copied text and the toast
                // message differ.
                ClipData clip = ClipData.newPlainText("Copied Text",
                        this.deposit.getDeposit().getPayment_number());
                this.clipboardManager.setPrimaryClip(clip);
                // requireContext runs at click time, so the fragment must still be attached when
                // the button is pressed.
                Toast.makeText(this.fragment.requireContext(), "Nomor akun berhasil disalin",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ClipData clip = ClipData.newPlainText("Copied Text",
                        String.valueOf(this.deposit.getDeposit().getNominal_transfer()));
                this.clipboardManager.setPrimaryClip(clip);
                Toast.makeText(this.fragment.requireContext(), "Nominal bayar berhasil disalin",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
