package ads;

import app.account2.AuthFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the Firebase messaging token requested from a screen; kind 5 hands a token that
 * arrived to the screen's account view model, which sends it to the server.
 */
public final class ResourceConstants implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public ResourceConstants(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                // A failed task or a missing token sends nothing.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (token != null) {
                        ((AuthFragment) this.target).getAuthViewModel().sendFirebaseToken(token, false);
                    }
                }
                return;
        }
    }
}
