/*
 * Show listener that takes a BottomSheetDialog and expands it as soon as it appears.
 */
package app.account2;

import android.content.DialogInterface;
import android.content.res.Resources;

// Expands the shown bottom sheet to the full screen height.
public final class DialogExpandListener implements DialogInterface.OnShowListener {
    /**
     * Any mode runs the same steps; values other than 0 take the default branch.
     */
    public final int mode;

    public DialogExpandListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                // The getClass call throws on a null dialog. The cast throws if the dialog is not
                // a BottomSheetDialog.
                dialog.getClass();
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                // The peek height is the whole display's pixel height from system resources, not
                // the window's height.
                sheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                sheetDialog.getBehavior().setState(3);
                return;
            default:
                dialog.getClass();
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                sheetDialog2.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                sheetDialog2.getBehavior().setState(3);
                return;
        }
    }
}
