/*
 * View model behind Google sign-in. Each public LiveData (result, loading, error, data, email,
 * token) is the same object as its mutable twin, so a value set on one is seen through the other.
 * signIn marks loading true, then launches the gmail login in viewModelScope. decodeIdTokenEmail
 * is a static helper that pulls the email claim out of a three-part ID token.
 */
package app.auth.challenge;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewModel;

import api.AccountApi;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class GoogleAuthViewModel extends ViewModel {
    public final AccountApi apiService;
    public final MutableLiveData mutableResult;
    public final MutableLiveData result;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableError;
    public final MutableLiveData error;
    public final MutableLiveData mutableData;
    public final MutableLiveData data;
    public final MutableLiveData mutableEmail;
    public final MutableLiveData email;
    public final MutableLiveData mutableToken;
    public final MutableLiveData token;
    /** The phone number typed on the sign-in screen (phoneNumber, as the Google sign-in reads it). */
    public final MutableLiveData phoneNumber = new MutableLiveData();

    /**
     * The Context argument is not stored.
     */
    public GoogleAuthViewModel(Context context, AccountApi accountApi) {
        super();
        this.apiService = accountApi;
        this.mutableResult = new MutableLiveData();
        this.result = this.mutableResult;
        new MutableLiveData();
        this.mutableLoading = new MutableLiveData();
        this.loading = this.mutableLoading;
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;
        this.mutableData = new MutableLiveData();
        this.data = this.mutableData;
        this.mutableEmail = new MutableLiveData();
        this.email = this.mutableEmail;
        this.mutableToken = new MutableLiveData();
        this.token = this.mutableToken;
    }

    // Reads the "email" claim from the payload part of a Google ID token.
    public static String decodeIdTokenEmail(String str) {
        try {
            // Split with limit 0 keeps every part: "a.b.c" gives three parts, while "a.b" or a
            // token with a fourth dot returns null.
            List parts = StringsKt.split(str, new String[]{"."}, false, 0);
            if (parts.size() != 3) {
                return null;
            }
            // Flag 8 is Base64.URL_SAFE, the alphabet used by token segments; bad input throws and
            // lands in the catch.
            byte[] decode = Base64.decode((String) parts.get(1), 8);
            String email = new JSONObject(new String(decode, Charsets.UTF_8)).optString("email");
            // optString yields an empty string when the claim is missing, and that case also
            // returns null.
            String str2 = email.length() > 0 ? email : null;
            return str2;
        } catch (Exception e10) {
            // Any failure, malformed Base64 or JSON included, is logged and turned into null.
            Log.e("G-Signin", "Failed to decode ID token", e10);
            return null;
        }
    }

    public final void signIn(String str, String str2, String str3, AccountViewModel accountViewModel) {
        // LiveData.setValue must run on the main thread, so signIn is called from it.
        this.mutableLoading.setValue(Boolean.TRUE);
        // The three strings reach loginWithGmail in reverse order: str3, str2, then str.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ads.ActionSuspendLambdaKt.loginWithGmail(this, str3, str2, str, accountViewModel, continuation));
    }
}
