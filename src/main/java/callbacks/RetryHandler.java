/*
 * Function1 whose behaviour depends on kind. Kind 1 casts target to DepositActivity and finishes
 * it without looking at the value. Any other kind treats target as a NavController and navigates
 * up only when the value is Boolean TRUE.
 */
package callbacks;

import androidx.navigation.NavController;

import id.lanmerio.whitelabel.view.deposit.DepositActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 group picked by kind. Kind 1: back press in DepositActivity closes the activity, as
 * the other account-style hosts do. Kind 2: a true navigation event from the auth view model (a
 * successful retry) leaves the current page of the deposit graph.
 */
public final class RetryHandler implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public RetryHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 1:
                ((DepositActivity) this.target).finish();
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) this.target;
                // The controller is null when the layout has no nav host; then nothing happens.
                if (navController != null && Boolean.TRUE.equals(value)) {
                    navController.navigateUp();
                }
                return Unit.INSTANCE;
        }
    }
}
