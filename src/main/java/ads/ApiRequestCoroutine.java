package ads;

import android.util.Log;

import b6.u0_2;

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

import xf.p0_2;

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
import config.AppConfig;
import model.TransferPayload;
import network.ApiClient;
import settings.ApiSettings;

// One coroutine body shared by many screens; caseId selects the request it runs.
public final class ApiRequestCoroutine extends wd.g_2 implements ee.p_2 {
    /**
     * Selects the request run by create and invokeSuspend. Values 0 to 18 have their own branch,
     * and any other value, including 19, takes the deposit branch.
     */
    public final int caseId;
    public final Object firstArg;
    /**
     * Not final because case 2 sets it after construction. For cases 5 and 6 it holds the auth
     * token string, not a screen or view model.
     */
    public Object owner;
    public final Object secondArg;

    /**
     * Used only for case 11. The city goes in secondArg and the schedule parameter in firstArg,
     * the reverse of the usual order in the other constructors.
     */
    public ApiRequestCoroutine(JadwalViewModel jadwalViewModel, CityItem cityItem, String scheduleParam, ud.c_2 continuation) {
        super(2, continuation);
        caseId = 11;
        owner = jadwalViewModel;
        secondArg = cityItem;
        firstArg = scheduleParam;
    }

    /**
     * Builds a new instance with the same caseId and arguments for each run. Each branch must read
     * the fields back in the same slots its constructor wrote them, or the casts will fail.
     */
    @Override
    public final ud.c_2 create(Object value, ud.c_2 continuation) {
        switch (caseId) {
            case 0 -> {
                DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(downlineWithdrawFragment, token, jsonObject, continuation, 0);
            }
            case 1 -> {
                FetchChallengeBlock fetchChallengeBlock = (FetchChallengeBlock) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                return new ApiRequestCoroutine(fetchChallengeBlock, token, jsonObject, continuation, 1);
            }
            case 2 -> {
                // Case 2 passes the new continuation and then stores the incoming value as owner.
                // invokeSuspend later calls c on that value, so it must be set before the
                // coroutine runs.
                ApiRequestCoroutine apiRequestCoroutine = new ApiRequestCoroutine((u2.d_2) this.firstArg, (Long) this.secondArg, continuation);
                apiRequestCoroutine.owner = value;
                return apiRequestCoroutine;
            }
            case 3 -> {
                AccountFragment accountFragment = (AccountFragment) this.owner;
                String token = (String) this.firstArg;
                m9.b_2 account = (m9.b_2) this.secondArg;
                return new ApiRequestCoroutine(accountFragment, token, account, continuation, 3);
            }
            case 4 -> {
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                CategoryCallback categoryCallback = (CategoryCallback) this.secondArg;
                return new ApiRequestCoroutine(accountViewModel, token, categoryCallback, continuation, 4);
            }
            case 5 -> {
                // Case 5 reads its fields through the String-first constructor, which keeps the
                // token in owner, so the argument order here differs from the field names.
                File file = (File) this.secondArg;
                String url = (String) this.firstArg;
                String authToken = (String) this.owner;
                return new ApiRequestCoroutine(url, authToken, file, continuation, 5);
            }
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
                TransferPayload transferPayload = (TransferPayload) this.secondArg;
                return new ApiRequestCoroutine(transferBankFragment, token, transferPayload, continuation, 9);
            }
            case 10 -> {
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) this.owner;
                String token = (String) this.firstArg;
                TransferPayload transferPayload = (TransferPayload) this.secondArg;
                return new ApiRequestCoroutine(transferSesamaFragment, token, transferPayload, continuation, 10);
            }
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
                xe.q_2 multipartBody = (xe.q_2) this.secondArg;
                return new ApiRequestCoroutine(verifyRequestFragment, token, multipartBody, continuation, 17);
            }
            case 18 -> {
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                ContactViewModel contactViewModel = (ContactViewModel) this.secondArg;
                return new ApiRequestCoroutine(accountViewModel, token, contactViewModel, continuation, 18);
            }
            // Catches every caseId without its own branch, but always rebuilds with id 19. An
            // unknown id therefore turns into a deposit request.
            default -> {
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) this.owner;
                String token = (String) this.firstArg;
                String nominal = (String) this.secondArg;
                return new ApiRequestCoroutine(depositFeatureFragment, token, nominal, continuation, 19);
            }
        }
    }

    /**
     * Runs a fresh copy made by create with the given value and continuation, so this instance's
     * fields are never changed by a run.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (caseId) {
            case 0 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 1 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            // Cases 2 and 12 ignore what invokeSuspend returns and always return the unit value to
            // the caller.
            case 2 -> {
                ApiRequestCoroutine apiRequestCoroutine = (ApiRequestCoroutine) create((u2.b_2) value, (ud.c_2) continuation);
                qd.m_2 unit = qd.m_2.a;
                apiRequestCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 3 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 4 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 5 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 6 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 7 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 8 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 9 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 10 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 11 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 12 -> {
                ApiRequestCoroutine apiRequestCoroutine = (ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation);
                qd.m_2 unit = qd.m_2.a;
                apiRequestCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 13 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 14 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 15 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 16 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 17 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            case 18 -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
            default -> {
                return ((ApiRequestCoroutine) create((oe.z_2) value, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            }
        }
    }

    /**
     * Most branches read the base URL from the owner, build a service with that URL and token, and
     * return the result of c on the call. The suspend result is passed to u0_2.t first in every
     * branch.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch (caseId) {
            case 0 -> {
                u0_2.t($result);
                DownlineWithdrawFragment fragment = (DownlineWithdrawFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                // Calling getClass on a null reference throws NullPointerException, so a missing
                // base URL stops the branch here before any shared settings are changed.
                baseUrl.getClass();
                // ApiSettings is static, so setting the URL and token here changes them for every
                // later caller that reads ApiSettings, not just this request.
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                // Uses whatever value ApiSettings.secure was last set to. Case 15 and case 17
                // change that flag, so the service built here depends on which of those ran
                // before.
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                return ((AccountApi) accountApi).withdraw(jsonObject).c();
            }
            case 1 -> {
                u0_2.t($result);
                FetchChallengeBlock fetchChallengeBlock = (FetchChallengeBlock) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = fetchChallengeBlock.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                return ((AccountApi) accountApi).updateReferral(jsonObject).c();
            }
            case 2 -> {
                u0_2.t($result);
                ((u2.b_2) this.owner).c((u2.d_2) this.firstArg, (Long) this.secondArg);
                return qd.m_2.a;
            }
            case 3 -> {
                u0_2.t($result);
                AccountFragment fragment = (AccountFragment) this.owner;
                String token = (String) this.firstArg;
                m9.b_2 account = (m9.b_2) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("gmail_token", account.M);
                return ((AccountApi) accountApi).syncGmail(jsonObject).c();
            }
            case 4 -> {
                u0_2.t($result);
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                CategoryCallback categoryCallback = (CategoryCallback) this.secondArg;
                String baseUrl = accountViewModel.baseUrl;
                baseUrl.getClass();
                // This branch stores the URL and token in com.bumptech.glide.f_2, not in
                // ApiSettings, and always passes true instead of reading ApiSettings.secure.
                com.bumptech.glide.f_2.c = baseUrl;
                com.bumptech.glide.f_2.d = token;
                Object prepaidPostpaidApi = ApiClient.createService(baseUrl, token, true, PrepaidPostpaidApi.class);
                Integer categoryId = categoryCallback.categoryId;
                // A null categoryId throws NullPointerException here, before the request is sent.
                categoryId.getClass();
                return ((PrepaidPostpaidApi) prepaidPostpaidApi).getInfo(categoryId).c();
            }
            // Case 5 downloads the URL into the given file, sending owner as a Bearer token.
            case 5 -> {
                File file = (File) this.secondArg;
                String url = (String) this.firstArg;
                u0_2.t($result);
                try {
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestProperty("Authorization", "Bearer " + ((String) this.owner));
                    httpURLConnection.connect();
                    // The file is written only on HTTP 200. Any other status is logged and the
                    // file is left as it was.
                    if (httpURLConnection.getResponseCode() == 200) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        inputStream.getClass();
                        wa.b_2.h(inputStream, fileOutputStream);
                        inputStream.close();
                        fileOutputStream.close();
                        Log.d("WebView", "CSS / JS Cached: " + android.support.v4.media.session.a_2.w(file, me.a_2.a));
                    } else {
                        Log.e("WebView", "Error caching CSS / JS  " + httpURLConnection.getResponseCode());
                    }
                } catch (Exception e) {
                    Log.e("WebView", "Error caching CSS / JS : " + e);
                }
                // Runs on success and on failure alike, and returns the integer from Log.e rather
                // than a download status.
                return Integer.valueOf(Log.e("CSS/JS", "saveWebViewContent: step 2 / " + url));
            }
            case 6 -> {
                u0_2.t($result);
                // In case 6 the token comes from owner because of the constructor used. No base
                // URL is stored in ApiSettings in this branch.
                String baseUrl = (String) this.firstArg;
                String token = (String) this.owner;
                String paymentCode = (String) this.secondArg;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("payment_code", paymentCode);
                return ((TransactionApi) transactionApi).checkOmniBill(jsonObject).c();
            }
            case 7 -> {
                u0_2.t($result);
                PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) this.owner;
                String token = (String) this.firstArg;
                Pascabayar pascabayar = (Pascabayar) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                o.u_2 destinationInput = fragment.destinationInput;
                // The bill check is built only when the destination input exists. Otherwise the
                // branch ends in the throw below.
                if (destinationInput != null) {
                    jsonObject.addProperty("no_pelanggan", String.valueOf(destinationInput.getText()));
                    // When no Pascabayar was passed, product_id is added with a null value instead
                    // of being left out.
                    jsonObject.addProperty("product_id", pascabayar != null ? pascabayar.getId() : null);
                    return ((TransactionApi) transactionApi).checkPascabayarBill(jsonObject).c();
                }
                fe.i.d("destinationNumber");
                throw null;
            }
            case 8 -> {
                u0_2.t($result);
                SignPinFragment fragment = (SignPinFragment) this.owner;
                // Builds the API from the fragment and the auth base URL through the factory,
                // without a token argument, and leaves ApiSettings unchanged.
                AccountApi accountApi = ApiClientFactory.createAccountApi(fragment.S(), fragment.getAuthViewModel().baseUrl, null, 12);
                String phoneNumber = (String) this.firstArg;
                String pin = (String) this.secondArg;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone_number", phoneNumber);
                jsonObject.addProperty("pin", pin);
                return accountApi.setPin(jsonObject).c();
            }
            case 9 -> {
                u0_2.t($result);
                TransferBankFragment fragment = (TransferBankFragment) this.owner;
                String token = (String) this.firstArg;
                TransferPayload transferPayload = (TransferPayload) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("no_rekening", transferPayload.destination);
                BankTransfer bankTransfer = fragment.bankTransfer;
                // A missing bankTransfer on the fragment gives a null product_id in the request
                // instead of stopping the transfer.
                jsonObject.addProperty("product_id", bankTransfer != null ? bankTransfer.getProduct_id() : null);
                jsonObject.addProperty("nominal", transferPayload.nominal);
                jsonObject.addProperty("pin", transferPayload.pin);
                return ((TransactionApi) transactionApi).sendMoney(jsonObject).c();
            }
            case 10 -> {
                u0_2.t($result);
                TransferSesamaFragment fragment = (TransferSesamaFragment) this.owner;
                String token = (String) this.firstArg;
                TransferPayload transferPayload = (TransferPayload) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("nominal", transferPayload.nominal);
                jsonObject.addProperty("phone", transferPayload.destination);
                jsonObject.addProperty("name", transferPayload.name);
                jsonObject.addProperty("pin", transferPayload.pin);
                return ((TransactionApi) transactionApi).createTransfer(jsonObject).c();
            }
            case 11 -> {
                u0_2.t($result);
                // Uses the view model's scheduleService directly. The city id and the schedule
                // string are passed in that order.
                return ((JadwalViewModel) this.owner).scheduleService.getSchedule(((CityItem) this.secondArg).getId(), (String) this.firstArg).c();
            }
            case 12 -> {
                u0_2.t($result);
                JadwalViewModel jadwalViewModel = (JadwalViewModel) this.owner;
                // Posts the alarm and then the list to the two live-data holders. Observers may
                // see the result update before the message update.
                jadwalViewModel.mutableResult.l(new ValueHolder((Alarm) this.firstArg));
                jadwalViewModel.mutableMessage.l((List) this.secondArg);
                return qd.m_2.a;
            }
            case 13 -> {
                u0_2.t($result);
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.owner;
                String token = (String) this.firstArg;
                String reason = (String) this.secondArg;
                String baseUrl = accountDeleteFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("reason", reason);
                return ((AccountApi) accountApi).deleteAccount(jsonObject).c();
            }
            case 14 -> {
                u0_2.t($result);
                AccountMarkupReferralFragment fragment = (AccountMarkupReferralFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                return ((AccountApi) accountApi).updateMarkupGlobal(jsonObject).c();
            }
            case 15 -> {
                u0_2.t($result);
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) this.owner;
                String token = (String) this.firstArg;
                String outletName = (String) this.secondArg;
                String baseUrl = accountOutletFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                // With an image selected, the outlet is sent as multipart with name and image
                // parts. Otherwise it is sent as JSON with only the name and an optional delete
                // flag.
                if (accountOutletFragment.imageFile != null) {
                    q5.a_2 builder = new q5.a_2(19);
                    builder.z(xe.q_2.g);
                    builder.i("name", outletName);
                    File imageFile = accountOutletFragment.imageFile;
                    imageFile.getClass();
                    String name = imageFile.getName();
                    int bodyConstant = xe.x_2.a_3;
                    File bodyFile = accountOutletFragment.imageFile;
                    bodyFile.getClass();
                    me.i mediaTypeConstant = xe.o_2.e;
                    xe.o_2 mediaType = null;
                    // mediaType stays null if parsing fails, and the part is still built and sent.
                    try {
                        mediaType = ApiSettings.parseMediaType("image/*");
                    } catch (IllegalArgumentException unused) {
                        // an unparsable type leaves the part without a media type
                    }
                    xe.p_2 imagePart = jf.h_2.d("image", name, new xe.u_2(mediaType, bodyFile));
                    ((ArrayList) builder.Q).add(imagePart);
                    xe.q_2 multipartBody = builder.o();
                    // Leaves ApiSettings.secure false after this request. Later branches that read
                    // the flag, such as cases 0, 1, 3, 13, 14 and 16, inherit that value.
                    ApiSettings.secure = false;
                    // Reads the URL and token back from ApiSettings, which were set just above
                    // from this fragment, so they match the local values.
                    Object multipartApi = ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, false, AccountApi.class);
                    p0_2 response = ((AccountApi) multipartApi).updateOutletData(multipartBody).c();
                    return response;
                }
                // The JSON path sets the shared flag back to true, the reverse of the multipart
                // path.
                ApiSettings.secure = true;
                Object jsonApi = ApiClient.createService(baseUrl, token, true, AccountApi.class);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", outletName);
                // is_delete_brand is sent only when the image is marked empty. Otherwise the field
                // is left out entirely and is not sent as false.
                if (accountOutletFragment.isImageEmpty) {
                    jsonObject.addProperty("is_delete_brand", Boolean.TRUE);
                }
                AccountApi accountApi = (AccountApi) jsonApi;
                return accountApi.updateOutletDataByJson(jsonObject).c();
            }
            case 16 -> {
                u0_2.t($result);
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) this.owner;
                String token = (String) this.firstArg;
                JsonObject jsonObject = (JsonObject) this.secondArg;
                String baseUrl = accountQuestionFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, ApiSettings.secure, AccountApi.class);
                return ((AccountApi) accountApi).getQuestions(jsonObject).c();
            }
            case 17 -> {
                u0_2.t($result);
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) this.owner;
                String token = (String) this.firstArg;
                xe.q_2 multipartBody = (xe.q_2) this.secondArg;
                String baseUrl = verifyRequestFragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                ApiSettings.baseUrl = baseUrl;
                // Multipart submission sets the shared secure flag to false, and it stays false
                // after this request for later ApiSettings readers.
                ApiSettings.secure = false;
                ApiSettings.token = token;
                Object accountApi = ApiClient.createService(baseUrl, token, false, AccountApi.class);
                return ((AccountApi) accountApi).submitPersonalData(multipartBody).c();
            }
            case 18 -> {
                u0_2.t($result);
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                String token = (String) this.firstArg;
                ContactViewModel contactViewModel = (ContactViewModel) this.secondArg;
                String baseUrl = accountViewModel.baseUrl;
                baseUrl.getClass();
                Object contactsApi = ApiClient.createService(baseUrl, token, true, ContactsApi.class);
                Integer page = contactViewModel.page;
                // A null page throws NullPointerException before the request. The query is passed
                // as it is and may be null.
                page.getClass();
                return ((ContactsApi) contactsApi).getContacts(page, contactViewModel.query).c();
            }
            default -> {
                u0_2.t($result);
                DepositFeatureFragment fragment = (DepositFeatureFragment) this.owner;
                String token = (String) this.firstArg;
                String nominal = (String) this.secondArg;
                String baseUrl = fragment.getAuthViewModel().baseUrl;
                baseUrl.getClass();
                Object transactionApi = ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                Bank bank = fragment.bank;
                // Each payment field falls back to null when no bank is selected, so the request
                // is still sent with those properties empty.
                jsonObject.addProperty("payment_id", bank != null ? bank.getPayment_id() : null);
                Bank bank2 = fragment.bank;
                jsonObject.addProperty("type_payment", bank2 != null ? bank2.getType_payment() : null);
                Bank bank3 = fragment.bank;
                jsonObject.addProperty("vendor_payment", bank3 != null ? bank3.getVendor_payment() : null);
                AppConfig options = NetworkConfig.appConfig;
                // The nominal string is converted by PaymentHelper.parseNominal before it is sent,
                // not forwarded as typed.
                jsonObject.addProperty("nominal", PaymentHelper.parseNominal(nominal));
                return ((TransactionApi) transactionApi).createDeposit(jsonObject).c();
            }
        }
    }

    /**
     * General constructor used by cases 0, 1, 3, 4, 7 to 10 and 12 to 19. The owner is a screen or
     * view model, and the two arguments fill firstArg and secondArg.
     */
    public ApiRequestCoroutine(Object owner, Serializable first, Object second, ud.c_2 continuation, int id) {
        super(2, continuation);
        this.caseId = id;
        this.owner = owner;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Used only for case 2. owner stays null until create assigns it.
     */
    public ApiRequestCoroutine(u2.d_2 key, Long value, ud.c_2 continuation) {
        super(2, continuation);
        this.caseId = 2;
        this.firstArg = key;
        this.secondArg = value;
    }

    /**
     * Used for cases 5 and 6. The second String goes into owner, and those branches use it as the
     * auth token.
     */
    public ApiRequestCoroutine(String first, String ownerValue, Object second, ud.c_2 continuation, int id) {
        super(2, continuation);
        this.caseId = id;
        this.firstArg = first;
        this.owner = ownerValue;
        this.secondArg = second;
    }
}
