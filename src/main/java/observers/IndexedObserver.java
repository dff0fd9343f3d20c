/*
 * LiveData observer that picks, by kind, the screen field holding a StatusBottomSheet and shows
 * each incoming message in it with the title "Gagal" and the "error" style.
 */
package observers;

import androidx.lifecycle.Observer;

import app.account2.StatusBottomSheet;

import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

/**
 * Error-message observer of the sign screens, picked by kind: 6 SignInPassFragment, 7
 * SignUpFragment, 8 SignUpVerifyMethodFragment. A non-empty message is shown as a failure in the
 * screen's status sheet; null or empty values are ignored.
 */
public final class IndexedObserver implements Observer {
    public final int kind;
    public final Object target;

    public IndexedObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to String, so any other type posted here throws ClassCastException.
        String message = (String) value;
        if (message == null || message.length() == 0) {
            return;
        }
        StatusBottomSheet sheet;
        switch (this.kind) {
            case 6:
                sheet = ((SignInPassFragment) this.target).googleSignInClient;
                break;
            case 7:
                sheet = ((SignUpFragment) this.target).loadingSheet;
                break;
            // Every kind other than 6 and 7 is treated as SignUpVerifyMethodFragment.
            default:
                sheet = ((SignUpVerifyMethodFragment) this.target).sessionHelper;
                break;
        }
        // The sheet field may still be null before the screen sets it; the message is then
        // dropped.
        if (sheet != null) {
            sheet.showResponse("Gagal", message, "error", null);
        }
    }
}
