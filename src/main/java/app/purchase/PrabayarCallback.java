/*
 * Single-argument callback for the prepaid purchase fragment, where the action code picks how the
 * value is used. Code 0 takes a String and writes it into the destination number field. Code 1
 * takes a Boolean: it dismisses the verification dialog and, when the value is true, posts an
 * Intent for AccountActivity's verify-request page carrying the auth token and account JSON. Any
 * other code only dismisses the dialog. Every branch returns Unit.
 */
package app.purchase;

import android.content.Intent;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.Unit;

public final class PrabayarCallback implements Function1 {
    public final PurchasePrabayarFragment fragment;
    public final int action;

    public PrabayarCallback(PurchasePrabayarFragment purchasePrabayarFragment, int i) {
        this.action = i;
        this.fragment = purchasePrabayarFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch(action) {
            case 0:
        // A non-String value throws ClassCastException here.
        String string = (String) value;
        PurchasePrabayarFragment textFragment = fragment;
        TextView destinationNumber = textFragment.destinationNumber;
        if (destinationNumber != null) {
            destinationNumber.setText(string);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
        throw null;
    
            case 1:
        boolean openVerification = ((Boolean) value).booleanValue();
        PurchasePrabayarFragment verifyFragment = fragment;
        AppCompatDialog verifyDialog = verifyFragment.verifyDialog;
        // The dialog may be null, in which case dismissal is simply skipped.
        if (verifyDialog != null) {
            verifyDialog.dismiss();
        }

        if (openVerification) {
            Intent verifyIntent = new Intent(verifyFragment.getContext(), AccountActivity.class);
            verifyIntent.putExtra("page", R.id.action_blankFragment_to_verifyRequestFragment);
            verifyIntent.putExtra("token", verifyFragment.getAuthViewModel().token);
            verifyIntent.putExtra("userInfoString", verifyFragment.getAuthViewModel().accountJson);
            // The Intent is not started here but set on the view model's intentEvent; whatever
            // observes that event acts on it.
            verifyFragment.getViewModel().intentEvent.setValue(verifyIntent);
        }

        return Unit.INSTANCE;
    
            default:
        ((Boolean) value).getClass();
        AppCompatDialog dialog = fragment.verifyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
        }
    }
}
