package app.account;

import android.content.Context;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.y0_2;

import ads.PrayerWorkTask;
import app.tasks.ActionContinuation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import core.LazyValue;

import coroutines.BuildersKt;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import lambdas.LazyInitializer;

import org.json.JSONObject;

import util.StringFormat;

/**
 * Holds login, loading, response and client state as observable holders plus the raw session
 * fields used to build API calls.
 */
public final class AccountViewModel extends y0_2 {

    public final g0_2 loggedIn;
    public final g0_2 loading;
    public final g0_2 response;

    public String accountJson;
    public String clientId;
    public String token;

    /**
     * Starts empty rather than null, so the sync job always has a string to pass to ApiClient.
     */
    public String baseUrl = "";
    public String sessionId;
    public Integer role;

    public final LazyValue clientHolder;

    public AccountViewModel() {

        this.loggedIn = new g0_2(null);
        this.response = new g0_2(null);

        // The client holder is created lazily on first getClientLiveData call, not in the
        // constructor.
        LazyInitializer initializer = new LazyInitializer(3, this);
        clientHolder = new LazyValue(initializer);
        // Loading starts true, so observers see a loading state before any session has been
        // loaded.
        loading = new g0_2(true);
    }

    public final g0_2 getClientLiveData() {
        return (g0_2) clientHolder.getValue();
    }

    public final String authorization() {
        // Yields the header value as "Bearer " followed by the token; a null token is passed as is
        // to StringFormat.concat.
        return StringFormat.concat("Bearer ", this.token);
    }

    public final void loadSession(Context context) {
        // The task runs in this view model's scope, so it ends when the view model is cleared.
        BuildersKt.launch(r0_2.h(this), null, new PrayerWorkTask(this, context, null), 3);
    }

    public final void setClient(ApplicationClient client) {

        g0_2 clientLiveData = this.getClientLiveData();
        clientLiveData.l(client);
    }

    public final void setResponse(JSONObject value) {

        final g0_2 responseLiveData = response;
        responseLiveData.l(value);
    }

    /**
     * Throws if value is null, because equals is called on it. Logging out overwrites the user
     * fields with demo values before the flag changes.
     */
    public final void setLoggedIn(Boolean value) {
        if (value.equals(false)) {
            ApplicationClient client = (ApplicationClient) getClientLiveData().d();

            if (client != null) {
                UserClient userInfo = client.getUserInfo();

                if (userInfo != null) {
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

            // The same client object is posted again so observers of the client holder see the
            // reset fields.
            g0_2 clientLiveData = this.getClientLiveData();
            clientLiveData.l(client);
        }
        // Posted after the client update, so observers of loggedIn find the reset client already
        // in place.
        loggedIn.l(value);
    }

    public final void sendFirebaseToken(String token, boolean verify) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("session_id", this.sessionId);
        jsonObject.addProperty("firebase_token", token);
        if (verify) {
            jsonObject.addProperty("verify", true);
        }

        // Sends the session id with the token; the verify key is only present when verify is true,
        // never sent as false.
        BuildersKt.launch(r0_2.h(this), null, new ActionContinuation(this, jsonObject, null, 6), 3);
    }

    public final void applyAccount() {

        // With no stored account JSON nothing happens and the client holder keeps its value.
        if (accountJson != null) {

            Gson gson = new Gson();
            // A malformed string makes Gson throw here, before any field of the client changes.
            Account account = gson.fromJson(accountJson, Account.class);

            ApplicationClient client = (ApplicationClient) this.getClientLiveData().d();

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
                    // Balance is written twice; the second write sets the same value as the first.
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

            // Posts even when client is null, which clears the observed client.
            this.setClient(client);
        }
    }

    public final void setLoading(boolean value) {

        final g0_2 loadingLiveData = loading;
        loadingLiveData.l(value);
    }
}
