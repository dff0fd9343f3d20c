/*
 * Closes the password fragment's confirmation dialog and, on a yes, shows the loading sheet and
 * launches the password-change request in the fragment's lifecycle scope. The three password
 * strings are fixed in the constructor, so the request sends the values captured then.
 */
package actions;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.PrayerWorkTask;

import app.account2.StatusBottomSheet;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Answer of a confirmation dialog (kind 3: the password change of AccountPasswordFragment). The
 * dialog is closed on either answer; "yes" shows the loading sheet and sends the change with the
 * three passwords read when the dialog was opened.
 */
public final class ConfirmAction implements Function1 {
    public final int kind;
    public final AccountPasswordFragment fragment;
    public final String currentPassword;
    public final String newPassword;
    public final String repeatPassword;

    public ConfirmAction(AccountPasswordFragment fragment, String currentPassword, String newPassword, String repeatPassword, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
    }

    @Override
    public final Object invoke(Object confirmed) {
        AccountPasswordFragment fragment = this.fragment;
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        // The answer arrives as a boxed Boolean; a no stops here after the dismiss and sends
        // nothing.
        if (((Boolean) confirmed).booleanValue()) {
            StatusBottomSheet sheet = fragment.alertDialog;
            // A sheet already added to the fragment manager is not shown again, so a repeated yes
            // does not add it twice, while the request still launches.
            if (sheet != null && !sheet.isAdded()) {
                sheet.showLoading();
                sheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            // PrayerWorkTask kind 19 reads first, second and third as the old, new and repeated
            // password; lifecycleScope cancels the request once the fragment's lifecycle is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PrayerWorkTask(fragment, this.currentPassword, this.newPassword, this.repeatPassword, null, null, 19));
        }
        return Unit.INSTANCE;
    }
}
