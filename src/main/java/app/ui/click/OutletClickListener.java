/*
 * Handles two click roles on the outlet account screen by kind. Kind 0 opens a GET_CONTENT picker
 * limited to image MIME types through the fragment's pickImageLauncher. Any other kind forwards to
 * the activity's back-press dispatcher, so registered back callbacks still run.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import id.lanmerio.whitelabel.view.account.AccountOutletFragment;

public final class OutletClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountOutletFragment fragment;

    public OutletClickListener(AccountOutletFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                this.fragment.pickImageLauncher.launch(intent);
                return;
            default:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
