package ads;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's button; kind 1 closes the dialog it was built with.
 */
public final class AccessPreferencesListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AccessPreferencesListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
