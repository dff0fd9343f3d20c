/*
 * Handles two activity events as Kotlin function callbacks chosen by kind: kind 0 closes or steps
 * back, and any other kind launches an intent and then clears the LiveData that carried it.
 */
package app.purchase;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class PurchaseResultHandler implements Function1 {

    public final int kind;

    public final PurchaseActivity activity;

    public PurchaseResultHandler(PurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                // A resultIntent from PurchaseViewModel.openHistory is returned as RESULT_OK.
                // Otherwise the nav stack is popped, and the activity finishes only when nothing
                // was left to pop.
                if (activity.getViewModel().resultIntent != null) {
                    activity.setResult(-1, activity.getViewModel().resultIntent);
                    activity.finish();
                } else {
                    NavController it = activity.binding;
                    if (it != null) {
                        if (!it.popBackStack()) {
                            activity.finish();
                        }
                    }
                }

                return Unit.INSTANCE;
            default:
                Intent it = (Intent) result;
                if (it != null) {
                    activity.activityLauncher.launch(it);
                    // selectedContact is also the view model's intentEvent; clearing it stops an
                    // observer that attaches later from relaunching the same intent.
                    activity.getViewModel().selectedContact.postValue(null);
                }

                return Unit.INSTANCE;
        }

    }
}
