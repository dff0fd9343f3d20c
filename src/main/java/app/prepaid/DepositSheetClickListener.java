/*
 * Opens the selector's bottom sheet when the selector is tapped. It acts only when the selector
 * has a FragmentManager and a sheet that is not already attached. In that case it loads operators
 * into the sheet from the selector's PurchaseViewModel, then shows the sheet. The index picks a
 * switch branch, but both branches run the same steps, so the 0 and 1 that PrabayarSelectorUpdater
 * passes behave alike. Every field of the selector is read at click time, not when the listener is
 * built.
 */
package app.prepaid;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.sheet.InfoSheet;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

public final class DepositSheetClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch. Any value other than 0, negatives included, goes to the default
     * branch.
     */
    public final int index;
    public final CpPrabayarSelector selector;

    public DepositSheetClickListener(CpPrabayarSelector cpPrabayarSelector, int i) {
        this.index = i;
        this.selector = cpPrabayarSelector;
    }

    // Both variants fill the operator sheet and show it with the tag "sheet_deposit".
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                CpPrabayarSelector cpPrabayarSelector = this.selector;
                // With no FragmentManager there is nowhere to show the sheet, so the tap does
                // nothing.
                FragmentManager fragmentManager = cpPrabayarSelector.fragmentManager;
                if (fragmentManager != null) {
                    Fragment sheetFragment = cpPrabayarSelector.bottomSheet;
                    // Skipping an already added sheet stops a second show while the first is still
                    // attached, such as on a quick double tap.
                    if (sheetFragment != null && !sheetFragment.isAdded()) {
                        InfoSheet infoSheet = cpPrabayarSelector.bottomSheet;
                        if (infoSheet != null) {
                            Context context = cpPrabayarSelector.getContext();
                            // Operators are loaded into the sheet before show is called, so the
                            // sheet opens with that content already set.
                            infoSheet.showOperators(context, cpPrabayarSelector.purchaseViewModel);
                        }
                        // The same bottomSheet field is read three times, typed as Fragment,
                        // InfoSheet and DialogFragment, and each read is null-checked separately.
                        DialogFragment dialogSheet = cpPrabayarSelector.bottomSheet;
                        if (dialogSheet != null) {
                            // The tag is the name under which the FragmentManager records this
                            // sheet.
                            dialogSheet.show(fragmentManager, "sheet_deposit");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                CpPrabayarSelector cpPrabayarSelector = this.selector;
                FragmentManager fragmentManager = cpPrabayarSelector.fragmentManager;
                if (fragmentManager != null) {
                    Fragment sheetFragment = cpPrabayarSelector.bottomSheet;
                    // Same guard as index 0: a missing sheet, or one already attached, ends the
                    // click with no effect.
                    if (sheetFragment != null && !sheetFragment.isAdded()) {
                        InfoSheet infoSheet = cpPrabayarSelector.bottomSheet;
                        if (infoSheet != null) {
                            Context context = cpPrabayarSelector.getContext();
                            infoSheet.showOperators(context, cpPrabayarSelector.purchaseViewModel);
                        }
                        DialogFragment dialogSheet = cpPrabayarSelector.bottomSheet;
                        if (dialogSheet != null) {
                            dialogSheet.show(fragmentManager, "sheet_deposit");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
