/*
 * Forwards a click to VerifyRequestFragment.showPhotoSheet with a label chosen by variant: 0
 * passes "KTP", 1 passes "Selfie", and any other value passes "Dokumen".
 */
package app.ui.click;

import android.view.View;

import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;

public final class DocumentTypeClick implements View.OnClickListener {
    // Selects which document type this click handler requests.
    public final int variant;
    public final VerifyRequestFragment fragment;

    public DocumentTypeClick(VerifyRequestFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                this.fragment.showPhotoSheet("KTP");
                return;
            case 1:
                this.fragment.showPhotoSheet("Selfie");
                return;
            // Every variant other than 0 and 1 lands here, so an out-of-range value still opens a
            // sheet.
            default:
                this.fragment.showPhotoSheet("Dokumen");
                return;
        }
    }
}
