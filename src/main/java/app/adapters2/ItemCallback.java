/*
 * Carries a row position into a one-argument callback, and the kind decides what the position
 * indexes. Kind 0 looks up a group in a group adapter's items and passes that group with the
 * argument to the adapter's two-argument handler. Any other kind removes a voucher from the
 * voucher screen's adapter list and from the fragment's list at the same index, closes the dialog
 * passed in, notifies the adapter and updates the counter.
 */
package app.adapters2;

import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Callback that carries a position. Kind 0: an account row of the group at position was clicked;
 * the group and the account go to the group adapter's handler. Kind 1: the user confirmed removing
 * the voucher card at position of the voucher screen; it leaves both lists and the sheet closes.
 */
public final class ItemCallback implements Function1 {
    /**
     * Captured when the callback is made, so it must still index the same row when invoke runs.
     */
    public final int position;
    public final int kind;
    public final Object target;

    public ItemCallback(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MultiTypeAdapter groupAdapter = (MultiTypeAdapter) this.target;
                ((Function2) groupAdapter.source).invoke(((ArrayList) groupAdapter.items).get(this.position), obj);
                return Unit.INSTANCE;
            }
            default: {
                ManageVoucherFragment fragment = (ManageVoucherFragment) this.target;
                MultiTypeAdapter voucherAdapter = fragment.adapter;
                ArrayList vouchers = (ArrayList) voucherAdapter.items;
                // ArrayList.remove(int) removes by index, and the same index is then removed from
                // the fragment's list to keep both aligned.
                vouchers.remove(this.position);
                fragment.vouchers.remove(this.position);
                ((android.app.Dialog) obj).dismiss();
                voucherAdapter.notifyItemRemoved(this.position);
                // Rows after the removed one are rebound so their positions stay current. For
                // example, removing position 1 of 5 leaves 4 rows and rebinds positions 1 to 3.
                voucherAdapter.notifyItemRangeChanged(this.position, vouchers.size() - this.position);
                // The counter receives the number of vouchers left.
                fragment.updateCounter(vouchers.size());
                return Unit.INSTANCE;
            }
        }
    }
}
