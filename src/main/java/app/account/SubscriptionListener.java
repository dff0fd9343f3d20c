/*
 * Handles completion of a string-valued Task by passing a non-null token to sendFirebaseToken with
 * false. Kind 0 ignores failures and null results. Any other kind also calls setLoggedIn(TRUE)
 * when no token is sent.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for token requests.
 */
public final class SubscriptionListener implements OnCompleteListener<String> {

    public SubscriptionListener(AccountViewModel listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<String> task) {
        switch (this.kind) {
            case 0:
                if (task.isSuccessful()) {
                    // getResult() is read only after isSuccessful(), because on a failed task it
                    // throws.
                    String val = (String)task.getResult();
                    if (val != null) {
                        this.listener.sendFirebaseToken(val, false);
                    }
                }

                return;
            default:
                AccountViewModel vm = this.listener;
                task.getClass();
                boolean ok = task.isSuccessful();
                if (ok) {
                    String token = (String)task.getResult();
                    if (token != null) {
                        vm.sendFirebaseToken(token, false);
                        return;
                    }
                }

                // Reached on failure or a null token, so setLoggedIn(TRUE) runs only when no token
                // was sent.
                vm.setLoggedIn(Boolean.TRUE);
                return;
        }
    }

    public final int kind;
    public final AccountViewModel listener;
}
