/*
 * Suspend lambda that builds one API request, chosen by mode, and returns what ApiClient.execute
 * returns. Modes 0 and 1 place a prepaid order through a TransactionApi built from the auth view
 * model's base URL and the token. Mode 0 takes destination, pin and price as strings, while mode 1
 * takes the destination from a voucher's serial number. Mode 2 registers a Gmail account through
 * AccountApi; any higher mode restores an account and reads the password confirmation from the
 * fragment's field. The generic fields mean different things per mode, and each branch casts them
 * back.
 */
package app.purchase;

import network.ApiClient;
import api.AccountApi;
import api.ApiClientFactory;
import api.TransactionApi;
import app.account2.AuthFragment;
import kotlin.ResultKt;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;
import kotlin.jvm.functions.Function2;
import com.google.android.material.textfield.TextInputEditText;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode 0 and 1: auth token for the service; mode 2: sent as "gmail_token"; mode 3: sent as
     * "code".
     */
    public final String token;
    /**
     * Mode 0: destination; mode 1: pin; mode 2: full_name; mode 3: phone_number.
     */
    public final String secondArg;
    /**
     * Mode 0: pin; mode 1: price_selling; mode 2: phone_number; mode 3: email.
     */
    public final String thirdArg;
    /**
     * Mode 0: price string; mode 1: Voucher; mode 2: referrer code; mode 3: password.
     */
    public final Object extra;
    /**
     * Mode 0 and 1: Product; mode 2: pin; mode 3: value sent as "token".
     */
    public final Object extra2;
    /**
     * Cast to a concrete fragment type per mode, so a mismatched mode and fragment throws
     * ClassCastException in create or invokeSuspend.
     */
    public final AuthFragment fragment;
    public final int mode;

    /**
     * General constructor with an explicit mode; str4 goes to extra and obj to extra2.
     */
    public PurchaseCoroutine(AuthFragment authFragment, String str, String str2, String str3, String str4, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.fragment = authFragment;
        this.token = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.extra = str4;
        this.extra2 = obj;
    }

    /**
     * Always mode 1. The voucher comes before pin and price in the arguments but is stored in
     * extra, with pin and price in secondArg and thirdArg.
     */
    public PurchaseCoroutine(PurchasePrabayarFragment purchasePrabayarFragment, String str, Voucher voucher, String str2, String str3, Product product, Continuation continuation) {
        super(2, continuation);
        mode = 1;
        fragment = purchasePrabayarFragment;
        token = str;
        extra = voucher;
        secondArg = str2;
        thirdArg = str3;
        extra2 = product;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                return new PurchaseCoroutine((PurchasePrabayarFragment) fragment, token, secondArg, thirdArg, (String) extra, (Product) extra2, continuation, 0);
            case 1:
                return new PurchaseCoroutine((PurchasePrabayarFragment) fragment, token, (Voucher) extra, secondArg, thirdArg, (Product) extra2, continuation);
            case 2:
                return new PurchaseCoroutine((SignPinFragment) fragment, token, secondArg, thirdArg, (String) extra, (String) extra2, continuation, 2);
            default:
                return new PurchaseCoroutine((SignUpPassFragment) fragment, token, secondArg, thirdArg, (String) extra, (String) extra2, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int i = mode;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation cont = (Continuation) continuation;
        switch (i) {
            case 0:
                return ((PurchaseCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PurchaseCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PurchaseCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PurchaseCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure; on the first entry with
                // Unit this passes.
                ResultKt.throwOnFailure(obj);
                PurchasePrabayarFragment prabayarFragment = (PurchasePrabayarFragment) fragment;
                String priceSelling = (String) extra;
                Product product = (Product) extra2;
                String baseUrl = prabayarFragment.getAuthViewModel().baseUrl;
                // A null base URL fails here with NullPointerException before any service is
                // built.
                baseUrl.getClass();
                TransactionApi transactionAPI = (TransactionApi) ApiClient.createService(baseUrl, token, true, TransactionApi.class);
                JsonObject body = new JsonObject();
                body.addProperty("destination", secondArg);
                body.addProperty("pin", thirdArg);
                body.addProperty("price_selling", priceSelling);
                body.addProperty("product_id", product.getProduct_id());
                return ApiClient.execute(transactionAPI.createPrepaidOrder(body));
            }

            case 1: {
                ResultKt.throwOnFailure(obj);
                PurchasePrabayarFragment voucherFragment = (PurchasePrabayarFragment) fragment;
                Voucher voucher = (Voucher) extra;
                Product voucherProduct = (Product) extra2;

                String token2 = voucherFragment.getAuthViewModel().baseUrl;
                token2.getClass();
                TransactionApi transactionAPI = (TransactionApi) ApiClient.createService(token2, token, true, TransactionApi.class);

                JsonObject requestBody = new JsonObject();
                // The destination comes from the voucher rather than the typed field. Example:
                // serial "ABC", pin "1234", price "10000" send destination "ABC", pin "1234",
                // price_selling "10000".
                requestBody.addProperty("destination", voucher.getSerial_number());
                requestBody.addProperty("pin", secondArg);
                requestBody.addProperty("price_selling", thirdArg);
                requestBody.addProperty("product_id", voucherProduct.getProduct_id());
                return ApiClient.execute(transactionAPI.createPrepaidOrder(requestBody));
            }

            case 2:
                ResultKt.throwOnFailure(obj);
                SignPinFragment pinFragment = (SignPinFragment) fragment;
                AccountApi accountApi = ApiClientFactory.createAccountApi(pinFragment.requireContext(), pinFragment.getAuthViewModel().baseUrl, null, 12);
                String referrerCode = (String) extra;
                String pin = (String) extra2;
                JsonObject object = new JsonObject();
                object.addProperty("gmail_token", token);
                object.addProperty("full_name", secondArg);
                object.addProperty("phone_number", thirdArg);
                object.addProperty("referrer_code", referrerCode);
                object.addProperty("pin", pin);
                // The same pin is sent as both pin and pin_confirmation, so a single entry
                // satisfies both.
                object.addProperty("pin_confirmation", pin);
                return ApiClient.execute(accountApi.registerGmail(object));

            default:
                ResultKt.throwOnFailure(obj);
                SignUpPassFragment passFragment = (SignUpPassFragment) fragment;
                AccountApi accountApi2 = ApiClientFactory.createAccountApi(passFragment.requireContext(), passFragment.getAuthViewModel().baseUrl, null, 12);
                String password = (String) extra;
                String resetToken = (String) extra2;
                JsonObject object3 = new JsonObject();
                object3.addProperty("code", token);
                object3.addProperty("phone_number", secondArg);
                object3.addProperty("email", thirdArg);
                object3.addProperty("password", password);
                TextInputEditText passwordRepeat = passFragment.passwordRepeat;
                if (passwordRepeat != null) {
                    // The confirmation is read from the field when the request runs; if the field
                    // is unset, the call throws before any request is sent.
                    object3.addProperty("password_confirmation", String.valueOf(passwordRepeat.getText()));
                    object3.addProperty("token", resetToken);
                    return ApiClient.execute(accountApi2.restoreAccount(object3));
                }
                Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
                throw null;

        }
    }
}
