package app.account2;

import android.content.DialogInterface;
import android.content.res.Resources;

// Expands the shown bottom sheet to the full screen height.
public final class DialogExpandListener implements DialogInterface.OnShowListener {
    public final int mode;

    public DialogExpandListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                // Both modes run the same code. Z is created on demand by f() before each use.
                dialog.getClass();
                u9.f_2 sheetDialog = (u9.f_2) dialog;
                if (sheetDialog.Z == null) {
                    sheetDialog.f();
                }
                // Sets the peek height to the full display height; H(3) then puts the sheet in its
                // expanded state.
                sheetDialog.Z.G(Resources.getSystem().getDisplayMetrics().heightPixels);
                if (sheetDialog.Z == null) {
                    sheetDialog.f();
                }
                sheetDialog.Z.H(3);
                return;
            default:
                dialog.getClass();
                u9.f_2 sheetDialog2 = (u9.f_2) dialog;
                if (sheetDialog2.Z == null) {
                    sheetDialog2.f();
                }
                sheetDialog2.Z.G(Resources.getSystem().getDisplayMetrics().heightPixels);
                if (sheetDialog2.Z == null) {
                    sheetDialog2.f();
                }
                sheetDialog2.Z.H(3);
                return;
        }
    }
}
