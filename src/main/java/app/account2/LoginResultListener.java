/*
 * Observer callback for the loggedIn LiveData of AccountActivity2. It acts once, on the first
 * non-null value that differs from its flag. It removes the activity's observers, saves or clears
 * the stored credentials, then replaces the task with MainActivity and passes it the account JSON
 * and the login result.
 */
package app.account2;

import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import id.lanmerio.whitelabel.MainActivity;


public final class LoginResultListener implements Function1 {
    public final boolean loggedIn;
    public final AccountActivity2 activity;

    public LoginResultListener(boolean loggedIn, AccountActivity2 activity) {
        this.loggedIn = loggedIn;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean result = (Boolean) object;
        // Example: with loggedIn true, a true value is ignored and only false goes on.
        if (result == null || Boolean.valueOf(this.loggedIn).equals(result) == true) {
            return Unit.INSTANCE;
        }
        AccountActivity2 accountActivity = this.activity;
        // Removing the observers keeps later emissions from starting MainActivity again.
        accountActivity.getAuthViewModel().loggedIn.removeObservers(accountActivity);
        String token = accountActivity.getAuthViewModel().token;
        if (result.equals(Boolean.FALSE) == true) {
            SharedPreferences pref = accountActivity.getSharedPreferences("account", 0);
            pref.getClass();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("token", null);
            // A false result clears the token. commit writes synchronously, so the cleared token
            // is on disk before MainActivity starts.
            editor.commit();
        } else {
            // A true result with a null token writes nothing. The session id is stored only when
            // present.
            if (result.booleanValue() == true && token != null) {
                SharedPreferences pref = accountActivity.getSharedPreferences("account", 0);
                pref.getClass();
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("token", token);
                if (accountActivity.getAuthViewModel().sessionId != null) {
                    editor.putString("session", accountActivity.getAuthViewModel().sessionId);
                }
                editor.commit();
            }
        }
        Intent intent = new Intent(accountActivity, MainActivity.class);
        intent.putExtra("userInfoString", accountActivity.getAuthViewModel().accountJson);
        intent.putExtra("login", result.booleanValue());
        // These are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NO_ANIMATION.
        intent.addFlags(67108864);
        intent.addFlags(65536);
        // This is NEW_TASK together with CLEAR_TASK, so the new activity replaces the whole back
        // stack.
        intent.addFlags(268468224);
        accountActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
