/*
 * Click handler for voucher rows of a MultiTypeAdapter whose source is a ManageVoucherFragment;
 * the constructor's argument order chooses the mode. Mode 0 navigates to scanBarcodeFragment with
 * the row position. Mode 1 opens the fragment's bottom sheet for any row except position 0. A null
 * source makes both modes do nothing.
 */
package app.adapters2;

import android.os.Bundle;
import android.view.View;

import app.account2.StatusBottomSheet;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

public final class VoucherClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiTypeAdapter adapter;
    public final int position;

    /**
     * The adapter-first argument order selects mode 0; the position-first constructor below
     * selects mode 1.
     */
    public VoucherClickListener(MultiTypeAdapter multiTypeAdapter, int position) {
        this.mode = 0;
        this.adapter = multiTypeAdapter;
        this.position = position;
    }

    public VoucherClickListener(int position, MultiTypeAdapter multiTypeAdapter) {
        this.mode = 1;
        this.position = position;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ManageVoucherFragment manageVoucherFragment;
        switch (this.mode) {
            case 0:
                ManageVoucherFragment manageVoucherFragment2 = (ManageVoucherFragment) this.adapter.source;
                if (manageVoucherFragment2 != null) {
                    int position = this.position;
                    Bundle bundle = new Bundle();
                    // The destination receives "nilai_awal" under "value" and the row index under
                    // "position".
                    bundle.putString("value", "nilai_awal");
                    bundle.putInt("position", position);
                    androidx.navigation.fragment.NavHostFragment.findNavController(manageVoucherFragment2).navigate(R.id.scanBarcodeFragment, bundle, null);
                    return;
                }
                return;
            default:
                // Position 0 never opens the sheet, and neither does a missing fragment.
                if (this.position != 0 && (manageVoucherFragment = (ManageVoucherFragment) this.adapter.source) != null) {
                    StatusBottomSheet bottomSheet = manageVoucherFragment.baseDialogFragment;
                    if (bottomSheet == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseDialogFragment");
                        throw null;
                    }
                    // The callback gets the row position, the value 1 and the fragment.
                    bottomSheet.showSignupOffer(new ItemCallback(this.position, 1, manageVoucherFragment));
                    return;
                }
                return;
        }
    }
}
