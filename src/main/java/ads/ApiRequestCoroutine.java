/*
 * Runs one of twenty small background tasks as a single Kotlin coroutine body, with caseId
 * choosing which one. Most cases build a service through ApiClient.createService from a base URL
 * and token, fill a Gson JsonObject and return what ApiClient.execute gives back. Case 2 writes a
 * Long into DataStore preferences, case 12 posts values to a view model, and case 5 downloads a
 * URL into a file. A caller builds an instance holding owner, firstArg and secondArg; the
 * coroutine runtime calls create to copy it onto a new continuation, and invoke runs create and
 * then invokeSuspend, which has no suspension point, so each case runs to its end in one call.
 * Several cases write the static ApiSettings.baseUrl, token and secure, and cases that read
 * ApiSettings.secure pick up whatever the last writer left there.
 */
package ads;

import android.util.Log;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import b6.u0_2;
*/
import kotlin.ResultKt;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.CityItem;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import xf.p0_2;
*/
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import api.AccountApi;
import api.ApiClientFactory;
import api.ContactsApi;
import api.PrepaidPostpaidApi;
import api.TransactionApi;
import app.account.AccountViewModel;
import app.auth.challenge.JadwalViewModel;
import app.contact.ContactViewModel;
import app.input.ValueHolder;
import app.mainmenu.CategoryCallback;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import config.AppConfig;
import model.TransferPayload;
*/
import app.request.TransferRequest;
import network.ApiClient;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import settings.ApiSettings;
*/
import config.ApiSettings;

// One coroutine body shared by many screens; caseId selects the request it runs.
public final class ApiRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend alike. Values 0 to 18 have their own
     * branch; every other value falls to default, which create rebuilds with id 19, so an instance
     * made with any unlisted id behaves as the deposit request.
     */
    public final int caseId;
    /**
     * Holds the first payload: the auth token for most cases, but the download URL in case 5, the
     * base URL in case 6, the preference key in case 2, the schedule string in case 11, the alarm
     * in case 12 and the phone number in case 8.
     */
    public final Object firstArg;
    /**
     * Not final because case 2 only gets its receiver in create, where the MutablePreferences
     * passed as value is stored here after construction. In cases 5 and 6 it holds the token
     * string rather than a screen or view model.
     */
    public Object owner;
    /**
     * Holds the second payload, such as the request JsonObject, the transfer request, the city
     * item, the payment code, the file to write in case 5 or the Long to store in case 2.
     */
    public final Object secondArg;

    /**
     * Builds the case 11 task. The city item goes to secondArg and the schedule string to
     * firstArg, the reverse of the parameter order, and create and invokeSuspend read them back
     * from those same fields.
     */
    public ApiRequestCoroutine(JadwalViewModel jadwalViewModel, CityItem cityItem, String scheduleParam, kotlin.coroutines.Continuation continuation) {
        // The arity 2 matches Function2: the runtime hands over a receiver value and a
        // continuation.
        super(2, continuation);
        caseId = 11;
        owner = jadwalViewModel;
        secondArg = cityItem;
        firstArg = scheduleParam;
    }

    /**
     * Makes a fresh instance bound to the given continuation by copying owner, firstArg and
     * secondArg under the same case number, so each start of the coroutine works on its own
     * object. Only case 2 uses value; every other case ignores it. Each cast is checked, so an
     * instance built with mismatched argument types fails here with ClassCastException.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (caseId) {
            case 0 -> {
                DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(downlineWithdrawFragment, token, jsonObject, continuation, 0);
            }
            case 1 -> {
                DownlineCustomerFragment fetchChallengeBlock = (DownlineCustomerFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(fetchChallengeBlock, token, jsonObject, continuation, 1);
            }
            case 2 -> {
                ApiRequestCoroutine apiRequestCoroutine = new ApiRequestCoroutine((Preferences.Key) this.firstArg, (Long) this.secondArg, continuation);
                // The DataStore edit receiver arrives as value and is stored as owner for
                // invokeSuspend to write into; the constructor for this case leaves owner null.
                apiRequestCoroutine.owner = value;
                return apiRequestCoroutine;
            }
            case 3 -> {
                AccountFragment accountFragment = (AccountFragment) this.owner;
                String token = (String) this.firstArg;
                GoogleIdTokenCredential account = (GoogleIdTokenCredential) this.secondArg;
                return new ApiRequestCoroutine(accountFragment, token, account, continuation, 3);
            }
            case 4 -> {
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                CategoryCallback categoryCallback = (CategoryCallback) this.secondArg;
                return new ApiRequestCoroutine(accountViewModel, token, categoryCallback, continuation, 4);
            }
            // Passing url and authToken as the first two String arguments makes Java pick the
            // String-first constructor, which puts its second argument into owner; swapping them
            // would send the token as the URL.
            case 5 -> {
                File file = (File) this.secondArg;
                String url = (String) this.firstArg;
                String authToken = (String) this.owner;
                return new ApiRequestCoroutine(url, authToken, file, continuation, 5);
            }
            // Same constructor as case 5: the base URL goes to firstArg and the token back into
            // owner.
            case 6 -> {
                String baseUrl = (String) this.firstArg;
                String token = (String) this.owner;
                String paymentCode = (String) this.secondArg;
                return new ApiRequestCoroutine(baseUrl, token, paymentCode, continuation, 6);
            }
            case 7 -> {
                PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) this.owner;
                String token = (String) this.firstArg;
                Pascabayar pascabayar = (Pascabayar) this.secondArg;
                return new ApiRequestCoroutine(purchasePascabayarFragment, token, pascabayar, continuation, 7);
            }
            case 8 -> {
                SignPinFragment signPinFragment = (SignPinFragment) this.owner;
                String phoneNumber = (String) this.firstArg;
                String pin = (String) this.secondArg;
                return new ApiRequestCoroutine(signPinFragment, phoneNumber, pin, continuation, 8);
            }
            case 9 -> {
                TransferBankFragment transferBankFragment = (TransferBankFragment) this.owner;
                String token = (String) this.firstArg;
                TransferRequest transferPayload = (TransferRequest) this.secondArg;
                return new ApiRequestCoroutine(transferBankFragment, token, transferPayload, continuation, 9);
            }
            case 10 -> {
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) this.owner;
                String token = (String) this.firstArg;
                TransferRequest transferPayload = (TransferRequest) this.secondArg;
                return new ApiRequestCoroutine(transferSesamaFragment, token, transferPayload, continuation, 10);
            }
            // Uses the four-argument constructor, which sets caseId to 11 by itself.
            case 11 -> {
                JadwalViewModel jadwalViewModel = (JadwalViewModel) this.owner;
                CityItem cityItem = (CityItem) this.secondArg;
                String scheduleParam = (String) this.firstArg;
                return new ApiRequestCoroutine(jadwalViewModel, cityItem, scheduleParam, continuation);
            }
            case 12 -> {
                JadwalViewModel jadwalViewModel = (JadwalViewModel) this.owner;
                Alarm alarm = (Alarm) this.firstArg;
                List list = (List) this.secondArg;
                return new ApiRequestCoroutine(jadwalViewModel, alarm, list, continuation, 12);
            }
            case 13 -> {
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.owner;
                String token = (String) this.firstArg;
                String reason = (String) this.secondArg;
                return new ApiRequestCoroutine(accountDeleteFragment, token, reason, continuation, 13);
            }
            case 14 -> {
                AccountMarkupReferralFragment accountMarkupReferralFragment = (AccountMarkupReferralFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(accountMarkupReferralFragment, token, jsonObject, continuation, 14);
            }
            case 15 -> {
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) this.owner;
                String token = (String) this.firstArg;
                String outletName = (String) this.secondArg;
                return new ApiRequestCoroutine(accountOutletFragment, token, outletName, continuation, 15);
            }
            case 16 -> {
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(accountQuestionFragment, token, jsonObject, continuation, 16);
            }
            case 17 -> {
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) this.owner;
                String token = (String) this.firstArg;
                MultipartBody multipartBody = (MultipartBody) this.secondArg;
                return new ApiRequestCoroutine(verifyRequestFragment, token, multipartBody, continuation, 17);
            }
            case 18 -> {
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                ContactViewModel contactViewModel = (ContactViewModel) this.secondArg;
                return new ApiRequestCoroutine(accountViewModel, token, contactViewModel, continuation, 18);
            }
            // Any caseId not listed above lands here and is rebuilt as 19, the deposit request.
            default -> {
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) this.owner;
                String token = (String) this.firstArg;
                String nominal = (String) this.secondArg;
                return new ApiRequestCoroutine(depositFeatureFragment, token, nominal, continuation, 19);
            }
        }
    }

    /**
     * Starts the task: create builds the copy for the continuation and invokeSuspend runs it with
     * Unit as the resumed value, so its throwOnFailure check passes on this path. The cast of
     * value shows which receiver a case expects; a value of another type throws ClassCastException
     * before any request is made.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseId) {
            case 0 -> {
                // Most cases treat value as a CoroutineScope that their bodies never read; the
                // result of invokeSuspend is handed back to the caller.
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 1 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            // Case 2 expects a MutablePreferences receiver, as given to a DataStore edit block,
            // rather than a CoroutineScope; its body result is dropped and Unit returned.
            case 2 -> {
                ApiRequestCoroutine apiRequestCoroutine = (ApiRequestCoroutine) create((MutablePreferences) value, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                apiRequestCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 3 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 4 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 5 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 6 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 7 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 8 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 9 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 10 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 11 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            // Returns Unit whatever the body returns; the body also ends in Unit after posting its
            // values.
            case 12 -> {
                ApiRequestCoroutine apiRequestCoroutine = (ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                apiRequestCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 13 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 14 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 15 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 16 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 17 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 18 -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default -> {
                return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    /**
     * Runs the chosen case and returns its outcome: for the network cases, whatever
     * ApiClient.execute returns for the call; for cases 2 and 12, Unit; for case 5, a boxed int.
     * Exceptions from createService or execute are not caught here and reach the coroutine, except
     * in case 5, which catches its own.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch (caseId) {
            case 0 -> {
                // Rethrows the exception if the resumed value is a failed Result; with the Unit
                // passed from invoke it returns at once. Every case starts with this check.
                ResultKt.throwOnFailure($result);
                DownlineWithdrawFragment fragment = (DownlineWithdrawFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                // The base URL comes from the screen's auth view model, not from the stored
                // arguments.
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                // Null check: a null base URL throws NullPointerException here, before it is
                // copied into the shared settings or used to build a client.
                baseUrl.getClass();
                // Stores the base URL and token in static settings that outlive this call; case 15
                // reads them back when it builds its multipart client.
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                // Uses whatever ApiSettings.secure holds now, not a fixed value. For example,
                // after a case 17 call has set it to false, a later withdraw builds its client
                // with false; after a case 15 call without an image has set it to true, the
                // withdraw uses true.
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                return ApiClient.execute(((AccountApi) accountApi).withdraw(jsonObject));
            }
            case 1 -> {
                ResultKt.throwOnFailure($result);
                DownlineCustomerFragment fetchChallengeBlock = (DownlineCustomerFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = fetchChallengeBlock.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                // Set up exactly like case 0; only the endpoint differs, sending the caller's
                // JsonObject to updateReferral.
                return ApiClient.execute(((AccountApi) accountApi).updateReferral(jsonObject));
            }
            case 2 -> {
                // Writes the Long under the given key into the preferences received in create. No
                // network call is made, and owner must already have been set by create.
                ResultKt.throwOnFailure($result);
                ((MutablePreferences) this.owner).set((Preferences.Key) this.firstArg, (Long) this.secondArg);
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                ResultKt.throwOnFailure($result);
                AccountFragment fragment = (AccountFragment) this.owner;
                String token = (String) this.firstArg;
                GoogleIdTokenCredential account = (GoogleIdTokenCredential) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                // Sends only the ID token from the credential, under the key gmail_token, in a new
                // JsonObject.
                jsonObject.addProperty("gmail_token", account.getIdToken());
                return ApiClient.execute(((AccountApi) accountApi).syncGmail(jsonObject));
            }
            case 4 -> {
                ResultKt.throwOnFailure($result);
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                CategoryCallback categoryCallback = (CategoryCallback) this.secondArg;
                String baseUrl = accountViewModel.baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                // Unlike cases 0, 1 and 3, this passes true directly and leaves ApiSettings.secure
                // unchanged, though it still overwrites the shared base URL and token above.
                Object prepaidPostpaidApi = ApiClient.createService(baseUrl, token, true, PrepaidPostpaidApi.class);
                Integer categoryId = categoryCallback.selectedCategoryId;
                // A null selected category throws NullPointerException here, so no request goes
                // out without an id.
                categoryId.getClass();
                return ApiClient.execute(((PrepaidPostpaidApi) prepaidPostpaidApi).getInfo(categoryId));
            }
            case 5 -> {
                File file = (File) this.secondArg;
                String url = (String) this.firstArg;
                ResultKt.throwOnFailure($result);
                try {
                    // Opens a connection to the URL in firstArg; a malformed URL or a connection
                    // that is not HTTP raises an exception that the catch below turns into a log
                    // line.
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    // The token kept in owner is sent as a Bearer Authorization header.
                    httpURLConnection.setRequestProperty("Authorization", "Bearer " + ((String) this.owner));
                    httpURLConnection.connect();
                    // Only a 200 response writes the file; any other status leaves the file alone
                    // and logs the code.
                    if (httpURLConnection.getResponseCode() == 200) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        inputStream.getClass();
                        // Copies the whole body into the file with an 8192-byte buffer, replacing
                        // earlier content, since the output stream is opened without append.
                        kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        inputStream.close();
                        fileOutputStream.close();
                        // Reads the saved file back as UTF-8 only to put its full text into a
                        // debug log.
                        Log.d("WebView", "CSS / JS Cached: " + kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8));
                    } else {
                        Log.e("WebView", "Error caching CSS / JS  " + httpURLConnection.getResponseCode());
                    }
                } catch (Exception e) {
                    // Every exception is logged and swallowed, so this case never fails the
                    // coroutine for network or file errors.
                    Log.e("WebView", "Error caching CSS / JS : " + e);
                }
                // Runs on every path, success or not, and returns the int from Log.e, boxed as an
                // Integer.
                return Integer.valueOf(Log.e("CSS/JS", "saveWebViewContent: step 2 / " + url));
            }
            case 6 -> {
                ResultKt.throwOnFailure($result);
                String baseUrl = (String) this.firstArg;
                // The token comes from owner, as set by the String-first constructor, and the
                // shared ApiSettings are neither read nor written.
                String token = (String) this.owner;
                String paymentCode = (String) this.secondArg;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                // The payment code is the only body field sent to checkOmniBill.
                jsonObject.addProperty("payment_code", paymentCode);
                return ApiClient.execute(((TransactionApi) transactionApi).checkOmniBill(jsonObject));
            }
            case 7 -> {
                ResultKt.throwOnFailure($result);
                PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) this.owner;
                String token = (String) this.firstArg;
                Pascabayar pascabayar = (Pascabayar) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                // The screen's destination input field supplies the customer number; if the field
                // is null, no request is sent.
                androidx.appcompat.widget.AppCompatEditText destinationInput = fragment.destinationInput;
                if (destinationInput != null) {
                    jsonObject.addProperty("no_pelanggan", String.valueOf(destinationInput.getText()));
                    // A null product leaves product_id as JSON null in the body rather than
                    // omitting the key.
                    jsonObject.addProperty("product_id", pascabayar != null ? pascabayar.getId() : null);
                    return ApiClient.execute(((TransactionApi) transactionApi).checkPascabayarBill(jsonObject));
                }
                // Throws the Kotlin uninitialized-property exception, naming destinationNumber,
                // when the input field was never set.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                // Never reached, since the call above always throws; it lets the branch end as
                // Java requires.
                throw null;
            }
            case 8 -> {
                ResultKt.throwOnFailure($result);
                SignPinFragment fragment = (SignPinFragment) this.owner;
                // Builds its client through ApiClientFactory with the screen's context and base
                // URL instead of ApiClient.createService; no token is passed and ApiSettings is
                // left alone.
                AccountApi accountApi = ApiClientFactory.createAccountApi(fragment.requireContext(), fragment.getAuthViewModel().baseUrl, null, 12);
                String phoneNumber = (String) this.firstArg;
                String pin = (String) this.secondArg;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone_number", phoneNumber);
                jsonObject.addProperty("pin", pin);
                // The body carries the phone number and PIN taken from firstArg and secondArg.
                return ApiClient.execute(accountApi.setPin(jsonObject));
            }
            case 9 -> {
                ResultKt.throwOnFailure($result);
                TransferBankFragment fragment = (TransferBankFragment) this.owner;
                String token = (String) this.firstArg;
                TransferRequest transferPayload = (TransferRequest) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                // Maps the transfer request to the bank-transfer body: destination as no_rekening,
                // then the product id, the amount and the PIN.
                jsonObject.addProperty("no_rekening", transferPayload.destination);
                BankTransfer bankTransfer = fragment.bankTransfer;
                // The product id comes from the fragment's selected bank transfer, not from the
                // request object; with none selected it is sent as JSON null.
                jsonObject.addProperty("product_id", bankTransfer != null ? bankTransfer.getProduct_id() : null);
                jsonObject.addProperty("nominal", transferPayload.nominal);
                jsonObject.addProperty("pin", transferPayload.pin);
                return ApiClient.execute(((TransactionApi) transactionApi).sendMoney(jsonObject));
            }
            case 10 -> {
                ResultKt.throwOnFailure($result);
                TransferSesamaFragment fragment = (TransferSesamaFragment) this.owner;
                String token = (String) this.firstArg;
                TransferRequest transferPayload = (TransferRequest) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                // The same TransferRequest type feeds a different body here: destination is sent
                // as phone, together with the recipient name, amount and PIN.
                jsonObject.addProperty("nominal", transferPayload.nominal);
                jsonObject.addProperty("phone", transferPayload.destination);
                jsonObject.addProperty("name", transferPayload.name);
                jsonObject.addProperty("pin", transferPayload.pin);
                return ApiClient.execute(((TransactionApi) transactionApi).createTransfer(jsonObject));
            }
            case 11 -> {
                ResultKt.throwOnFailure($result);
                // Uses the view model's own schedule API object rather than building a client,
                // passing the city's id and the schedule string; no token or ApiSettings is
                // involved.
                return ApiClient.execute(((JadwalViewModel) this.owner).scheduleApi.getPrayerSchedule(((CityItem) this.secondArg).getId(), (String) this.firstArg));
            }
            case 12 -> {
                ResultKt.throwOnFailure($result);
                JadwalViewModel jadwalViewModel = (JadwalViewModel) this.owner;
                // Wraps the alarm in a ValueHolder before posting it; the list from secondArg is
                // posted as it is.
                jadwalViewModel.mutableResult.postValue(new ValueHolder((Alarm) this.firstArg));
                jadwalViewModel.jadwalList.postValue((List) this.secondArg);
                return kotlin.Unit.INSTANCE;
            }
            case 13 -> {
                ResultKt.throwOnFailure($result);
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.owner;
                String token = (String) this.firstArg;
                String reason = (String) this.secondArg;
                String baseUrl = accountDeleteFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                // The reason string is the only body field for deleteAccount.
                jsonObject.addProperty("reason", reason);
                return ApiClient.execute(((AccountApi) accountApi).deleteAccount(jsonObject));
            }
            case 14 -> {
                ResultKt.throwOnFailure($result);
                AccountMarkupReferralFragment fragment = (AccountMarkupReferralFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                // Same setup as case 0, with the caller's JsonObject sent to updateMarkupGlobal.
                return ApiClient.execute(((AccountApi) accountApi).updateMarkupGlobal(jsonObject));
            }
            case 15 -> {
                ResultKt.throwOnFailure($result);
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) this.owner;
                String token = (String) this.firstArg;
                String outletName = (String) this.secondArg;
                String baseUrl = accountOutletFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                // The fragment's image file picks the request format: with a file, a multipart
                // form with name and image; without one, a JSON body. Each path also sets
                // ApiSettings.secure, which later cases that read the flag will use.
                if (accountOutletFragment.imageFile != null) {
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("name", outletName);
                    File imageFile = accountOutletFragment.imageFile;
                    imageFile.getClass();
                    // The file's own name becomes the file name of the image part.
                    String name = imageFile.getName();
                    /* Left out: OkHttp internals of the request body as R8 inlined them; the lines below use the public calls.
                    int bodyConstant = xe.x_2.a_3;
                    */
                    File bodyFile = accountOutletFragment.imageFile;
                    bodyFile.getClass();
                    /* Left out: OkHttp internals of MediaType.get as R8 inlined them; the lines below use the public calls.
                    me.i mediaTypeConstant = xe.o_2.e;
                    xe.o_2 mediaType = null;
                    */
                    MediaType mediaType = null;
                    try {
                        // If the type string cannot be parsed, the IllegalArgumentException is
                        // caught and the part is sent with no media type.
                        mediaType = MediaType.get("image/*");
                    } catch (IllegalArgumentException unused) {
                        // an unparsable type leaves the part without a media type
                    }
                    // Builds the image part under the form field image, with the file content as
                    // its request body.
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", name, RequestBody.create(bodyFile, mediaType));
                    builder.addPart(imagePart);
                    MultipartBody multipartBody = builder.build();
                    // Sets the shared flag to false, matching the client built next; cases 0, 1,
                    // 3, 13, 14 and 16 then use false until something sets it again.
                    ApiSettings.secure = false;
                    // Builds the client from the static settings written above, which at this
                    // point hold the same base URL and token as the locals.
                    Object multipartApi = ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, false, AccountApi.class);
                    Response response = ApiClient.execute(((AccountApi) multipartApi).updateOutletData(multipartBody));
                    return response;
                }
                // Without an image file the shared flag becomes true.
                ApiSettings.secure = true;
                Object jsonApi = ApiClient.createService(baseUrl, token, true, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", outletName);
                // For example, with no image file and isImageEmpty true, the body is {"name":
                // outletName, "is_delete_brand": true}; with isImageEmpty false only name is sent.
                if (accountOutletFragment.isImageEmpty) {
                    jsonObject.addProperty("is_delete_brand", Boolean.TRUE);
                }
                AccountApi accountApi = (AccountApi) jsonApi;
                return ApiClient.execute(accountApi.updateOutletDataByJson(jsonObject));
            }
            case 16 -> {
                ResultKt.throwOnFailure($result);
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = accountQuestionFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                // Posts the caller's JsonObject to getQuestions using the current shared secure
                // flag.
                return ApiClient.execute(((AccountApi) accountApi).getQuestions(jsonObject));
            }
            case 17 -> {
                ResultKt.throwOnFailure($result);
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) this.owner;
                String token = (String) this.firstArg;
                MultipartBody multipartBody = (MultipartBody) this.secondArg;
                String baseUrl = verifyRequestFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                // Forces the shared flag to false before building the client for the multipart
                // body, and that value stays for later calls.
                ApiSettings.secure = false;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, false, AccountApi.class);
                // The caller's multipart body is submitted unchanged.
                return ApiClient.execute(((AccountApi) accountApi).submitPersonalData(multipartBody));
            }
            case 18 -> {
                ResultKt.throwOnFailure($result);
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                ContactViewModel contactViewModel = (ContactViewModel) this.secondArg;
                String baseUrl = accountViewModel.baseUrl;
                baseUrl.getClass();
                // Passes true directly and, unlike most account cases, leaves every ApiSettings
                // field unchanged.
                Object contactsApi = ApiClient.createService(baseUrl, token, true, ContactsApi.class);
                Integer page = contactViewModel.page;
                // A null page throws NullPointerException before the request; the keyword is
                // passed without a check.
                page.getClass();
                return ApiClient.execute(((ContactsApi) contactsApi).getContacts(page, contactViewModel.keyword));
            }
            default -> {
                ResultKt.throwOnFailure($result);
                DepositFeatureFragment fragment = (DepositFeatureFragment) this.owner;
                String token = (String) this.firstArg;
                String nominal = (String) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                Bank bank = fragment.bank;
                // Each payment field comes from the fragment's selected bank and is sent as JSON
                // null when no bank is selected, so all three keys are always in the body.
                jsonObject.addProperty("payment_id", bank != null ? bank.getPayment_id() : null);
                Bank bank2 = fragment.bank;
                jsonObject.addProperty("type_payment", bank2 != null ? bank2.getType_payment() : null);
                Bank bank3 = fragment.bank;
                jsonObject.addProperty("vendor_payment", bank3 != null ? bank3.getVendor_payment() : null);
                com.bumptech.glide.request.RequestOptions options = NetworkConfig.requestOptions;
                // The nominal string passes through PaymentHelper.normalizeAmount before it is
                // added.
                jsonObject.addProperty("nominal", PaymentHelper.normalizeAmount(nominal));
                return ApiClient.execute(((TransactionApi) transactionApi).createDeposit(jsonObject));
            }
        }
    }

    /**
     * General constructor used by create for most cases: caseId comes from id and the three values
     * are stored as given.
     */
    public ApiRequestCoroutine(Object owner, Object first, Object second, kotlin.coroutines.Continuation continuation, int id) {
        super(2, continuation);
        this.caseId = id;
        this.owner = owner;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Case 2 constructor: owner stays null here and is filled in by create with the
     * MutablePreferences receiver.
     */
    public ApiRequestCoroutine(Preferences.Key key, Long value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.caseId = 2;
        this.firstArg = key;
        this.secondArg = value;
    }

    /**
     * Chosen over the general constructor whenever the first two arguments are typed String, as in
     * cases 5 and 6; its second parameter, not its first, goes into owner.
     */
    public ApiRequestCoroutine(String first, String ownerValue, Object second, kotlin.coroutines.Continuation continuation, int id) {
        super(2, continuation);
        this.caseId = id;
        this.firstArg = first;
        this.owner = ownerValue;
        this.secondArg = second;
    }
}
