/*
 * Holds a signed-in user's session (token, base URL, session id and raw account JSON) and exposes
 * login, loading, error and client state as LiveData for screens to observe. refresh fetches the
 * customer profile on the IO dispatcher, keeps its data object as accountJson and calls
 * applyAccount. applyAccount parses that text into an Account, copies its fields onto the
 * UserClient inside the current client, and posts the client again. setLoggedIn(false) instead
 * overwrites those fields with fixed values. Client fields are changed in place on the object held
 * by the lazily made client LiveData, so nothing is applied while that LiveData is empty.
 */
package app.account;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.PrayerWorkTask;
import app.tasks.ActionContinuation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import lambdas.LazyInitializer;

import org.json.JSONObject;

import api.AccountApi;

import java.io.IOException;

import network.ApiClient;

import retrofit2.Response;

public final class AccountViewModel extends ViewModel {

    /**
     * Holds the last flag passed to setLoggedIn; it starts as null, meaning not yet known.
     */
    public final MutableLiveData loggedIn;
    /**
     * Starts as true and changes only through setLoading.
     */
    public final MutableLiveData loading;
    /**
     * Last error report, a JSONObject posted by setResponse.
     */
    public final MutableLiveData response;

    /**
     * JSON text of the customer data object, read by applyAccount; null until refresh or
     * setUserInfoString fills it.
     */
    public String accountJson;
    public String clientId;
    /**
     * Raw token; authorization adds the Bearer prefix when a request is built.
     */
    public String token;

    /**
     * Empty rather than null until set, since createService receives it directly.
     */
    public String baseUrl = "";
    public String sessionId;
    public Integer role;

    /**
     * Lazy holder whose value getClientLiveData casts to MutableLiveData; the value is built on
     * first access.
     */
    public final Lazy clientHolder;

    /** Screen the onboarding continues to after login; empty or null lets deep-link extras decide. */
    public String nextPage;
    /** The verification method chosen on the sign-up verification screen. */
    public final MutableLiveData verifyMethod = new MutableLiveData();
    /** Page the verification screen shows next; reset to null once applied. */
    public final MutableLiveData pageState = new MutableLiveData();
    /** Whether the current screen is marked secure. */
    public final MutableLiveData secured = new MutableLiveData();
    /** Navigation targets the hosting activity follows. */
    public final MutableLiveData navigationEvents = new MutableLiveData();
    /** The page last opened by the downline activity, so a recreated activity does not reopen it. */
    public Integer selectedPage;
    /** The client, observed by the account screen for account updates (the client holder's LiveData). */
    public final MutableLiveData accountUpdates;
    /** Error reports posted through setResponse, observed by the error page. */
    public final MutableLiveData errorLiveData;
    /** Set while a balance refresh is running. */
    public boolean refreshing;
    /** The login flag under its other name (the same LiveData as loggedIn). */
    public final MutableLiveData loginState;

    public AccountViewModel() {

        this.loggedIn = new MutableLiveData(null);
        this.response = new MutableLiveData(null);

        // clientHolder must be assigned before getClientLiveData runs below, because that call
        // reads it.
        LazyInitializer initializer = new LazyInitializer(3, this);
        clientHolder = LazyKt.lazy(initializer);
        loading = new MutableLiveData(true);
        // The aliases share these LiveData objects, so a post through either name reaches the
        // observers of both.
        this.accountUpdates = getClientLiveData();
        this.errorLiveData = this.response;
        this.loginState = this.loggedIn;
    }

    // Other names of the members above, as the coroutine bodies call them.

    public final void reportError(JSONObject value) {
        // Posts rather than sets, so it may be called from a background thread.
        setResponse(value);
    }

    public final String getUserInfoString() {
        return this.accountJson;
    }

    public final void setUserInfoString(String value) {
        this.accountJson = value;
    }

    public final void refreshUserInfo() {
        applyAccount();
    }

    public final void setLoginState(Boolean value) {
        setLoggedIn(value);
    }

    public final String getAccessToken() {
        return this.token;
    }

    public final void setAccessToken(String value) {
        this.token = value;
    }

    public final MutableLiveData getApplicationClient() {
        return getClientLiveData();
    }

    public final void setApplicationClient(ApplicationClient client) {
        setClient(client);
    }

    /** Clears the chosen method and pending page before a verification flow starts. */
    public final void prepareVerification() {
        // setValue applies at once and must run on the main thread, unlike the postValue calls
        // elsewhere in this class.
        this.verifyMethod.setValue(null);
        this.pageState.setValue(null);
    }

    /** Loads the stored session for the home screen. */
    public final void prepare(Context context) {
        loadSession(context);
    }

    public final void setSecured(Boolean value) {
        this.secured.setValue(value);
    }

    /**
     * Reloads the customer profile (balance included) and applies it to the client. A refresh
     * already running is not repeated unless force is true.
     */
    public final void refresh(boolean force) {
        // Worked case: refresh(false) while a refresh runs returns at once, while refresh(true)
        // launches a second request regardless.
        if (this.refreshing && !force) {
            return;
        }
        // Set on the caller's thread before the launch, so a second call made right after already
        // sees it.
        this.refreshing = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            try {
                // A blocking Retrofit call, which is why it runs on the IO dispatcher. HTTP error
                // codes still return a Response; network failures throw and land in the catch
                // below.
                Response<JsonObject> result = ApiClient.createService(this.baseUrl, authorization(), true, AccountApi.class).getCustomer().execute();
                JsonObject body = result.body();
                // The body is applied only when status is present and true and data exists; any
                // other body is dropped without an error report. A status that is not a boolean
                // throws from getAsBoolean and is reported through the catch. For example, a body
                // of status true with a data object stores that object's JSON text in accountJson.
                if (body != null && body.get("status") != null && body.get("status").getAsBoolean() && body.get("data") != null) {
                    this.accountJson = new Gson().toJson(body.get("data"));
                    applyAccount();
                }
            } catch (Exception e) {
                // The report is tagged with the request it came from and posted to the error
                // LiveData.
                setResponse(app.util.ErrorReportsKt.errorReport("GET:/customer", e));
            } finally {
                // Cleared in finally, so a failed fetch does not block later non-forced refreshes.
                this.refreshing = false;
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public final MutableLiveData getClientLiveData() {
        // Each call returns the same object, since the lazy holder computes its value once.
        return (MutableLiveData) clientHolder.getValue();
    }

    public final String authorization() {
        // With no token set, Java string concatenation gives the text "Bearer null".
        return "Bearer " + this.token;
    }

    public final void loadSession(Context context) {
        // Runs PrayerWorkTask with this view model and the context in viewModelScope, so it is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrayerWorkTask(this, context, null));
    }

    public final void setClient(ApplicationClient client) {

        MutableLiveData clientLiveData = this.getClientLiveData();
        // postValue delivers later on the main thread; if several posts arrive before delivery,
        // observers see only the last one.
        clientLiveData.postValue(client);
    }

    public final void setResponse(JSONObject value) {

        final MutableLiveData responseLiveData = response;
        // Follows the same posting rule as setClient.
        responseLiveData.postValue(value);
    }

    public final void setLoggedIn(Boolean value) {
        // A null value throws here, since equals is called on it. Only false resets the profile;
        // true just posts the flag.
        if (value.equals(false)) {
            // getValue reflects only values already delivered, not a postValue that is still
            // pending.
            ApplicationClient client = (ApplicationClient) getClientLiveData().getValue();

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    // Each of these steps writes a fixed value into one user-info field, and only
                    // when both the client and its user info exist.
                    userInfo.setPhoneNumber("08900913");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setPremium("Member");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setSaldo("0");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setMarkup_prabayar("");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setMarkup_pascabayar("");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setUsername("Akun Demo");
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setPinSet("");
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setVerify("");
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setReferred_by("");
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setAffiliate_id("");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setGmailToken("");
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setEmail("");
                }
            }

            MutableLiveData clientLiveData = this.getClientLiveData();
            // The same mutated object is posted again so observers learn of the change; when no
            // client was set, null is posted.
            clientLiveData.postValue(client);
        }
        // Posted for both true and false, after any client reset.
        loggedIn.postValue(value);
    }

    public final void sendFirebaseToken(String token, boolean verify) {

        JsonObject jsonObject = new JsonObject();

        // A null sessionId is added as a JSON null.
        jsonObject.addProperty("session_id", this.sessionId);
        jsonObject.addProperty("firebase_token", token);
        // When verify is false the key is left out entirely rather than sent as false.
        if (verify) {
            jsonObject.addProperty("verify", true);
        }

        // The lambda captures the payload and passes it, with this view model, to syncAccount in
        // viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.syncAccount(this, jsonObject, continuation));
    }

    /** Sends the session's Firebase token (payload of sendFirebaseToken); call it off the main thread. */
    public final Response<JsonObject> requestSync(JsonObject payload) throws IOException {
        AccountApi api = ApiClient.createService(this.baseUrl, authorization(), true, AccountApi.class);
        // Returns the raw Response, so the caller must check for non-success HTTP codes; transport
        // failures surface as IOException.
        return api.updateFirebaseToken(payload).execute();
    }

    public final void applyAccount() {

        // Without account JSON nothing changes and the client is not posted again.
        if (accountJson != null) {

            Gson gson = new Gson();
            // A new Gson parses the whole stored text on each call; fields missing from the text
            // keep Gson's defaults in account.
            Account account = gson.fromJson(accountJson, Account.class);

            // Read once and mutated in place; a client that was posted but not yet delivered is
            // not seen here.
            ApplicationClient client = (ApplicationClient) this.getClientLiveData().getValue();

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setPhoneNumber(account.getPhone());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setEmail(account.getEmail());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    // The Gmail token is cleared on every apply, not taken from the account.
                    userInfo.setGmailToken("");
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setPremium(account.getRole());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setSaldo(account.getBalance());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setMarkup_prabayar(account.getMarkup_prabayar());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setMarkup_pascabayar(account.getMarkup_pascabayar());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setSaldo(account.getBalance());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setUsername(account.getName());
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setPinSet(account.getPin_trx());
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setReferred_by(account.getReferred_by());
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setAffiliate_id(account.getAffiliate_id());
                }
            }
            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setKomisi(account.getKomisi());
                }
            }

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
                    userInfo.setVerify(account.getAccount_verified_status());
                }
            }

            // Posted even when null, in which case null reaches the client LiveData.
            this.setClient(client);
        }
    }

    public final void setLoading(boolean value) {

        final MutableLiveData loadingLiveData = loading;
        // Posts, so it may be called from any thread; several calls before delivery collapse to
        // the last value.
        loadingLiveData.postValue(value);
    }
}
