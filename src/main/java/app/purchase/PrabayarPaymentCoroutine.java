/*
 * Runs one of four requests as a Kotlin coroutine body, chosen by caseIndex: createOmniOrder,
 * createPostpaidOrder, checkPostpaidPrabayar or changePassword. Callers build an instance with the
 * fragment and form values. invoke copies it through create onto the completion continuation and
 * runs invokeSuspend once with Unit. Each case reads the base URL from the fragment's auth view
 * model at run time, fills a JSON body and returns the result of ApiClient.execute. The password
 * case also writes the base URL and pin into static ApiSettings fields, which other code reading
 * ApiSettings then sees.
 */
package app.purchase;

import api.AccountApi;
import api.TransactionApi;

import app.account2.AuthFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import config.ApiSettings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import network.ApiClient;

import kotlin.ResultKt;

import kotlin.Unit;

public final class PrabayarPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 createOmniOrder, 1 createPostpaidOrder, 2 checkPostpaidPrabayar and any other value
     * changePassword. create turns every value outside 0 to 2 into 3.
     */
    public final int caseIndex;

    public final AuthFragment fragment;

    /**
     * Second argument of ApiClient.createService in every case, and the value the password case
     * stores in ApiSettings.clientId. The JSON "pin" of cases 0 and 1 comes from extra, not from
     * this field.
     */
    public final String pin;

    /**
     * Sent as "invoice" (0, 1), "nominal" (2) or "old_password" (default).
     */
    public final String invoice;

    /**
     * A String (the "pin" field or the new password), except in case 2, where it is the
     * TextInputEditText whose text becomes "destination".
     */
    public final Object extra;

    /**
     * A String ("price_selling" or the password confirmation), except in case 2, where it is a
     * Product or null.
     */
    public final Object product;

    /**
     * Case 2 constructor. It keeps the input view rather than its text, so the destination sent is
     * whatever the field holds when invokeSuspend runs.
     */
    public PrabayarPaymentCoroutine(PurchasePrabayarPostpaidFragment fragment, String pin, TextInputEditText destinationInput, String invoice, Product product, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.fragment = fragment;
        this.pin = pin;
        this.extra = destinationInput;
        this.invoice = invoice;
        this.product = product;
    }

    /**
     * Constructor for the String-only cases. The caller supplies caseIndex and must pass a
     * fragment of the class that case casts to.
     */
    public PrabayarPaymentCoroutine(AuthFragment fragment, String pin, String invoice, String extra, String product, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.pin = pin;
        this.invoice = invoice;
        this.extra = extra;
        this.product = product;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                AuthFragment omniFragment = (PurchaseOmniFragment) this.fragment;
                String orderPin = (String) this.extra;
                String price = (String) this.product;
                String baseUrl = omniFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.pin, true, TransactionApi.class);
                JsonObject payload = new JsonObject();
                payload.addProperty("invoice", this.invoice);
                payload.addProperty("pin", orderPin);
                payload.addProperty("price_selling", price);
                return ApiClient.execute(api.createOmniOrder(payload));
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                AuthFragment postpaidFragment = (PurchasePrabayarPostpaidFragment) this.fragment;
                String orderPin = (String) this.extra;
                String price = (String) this.product;
                String baseUrl = postpaidFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.pin, true, TransactionApi.class);
                JsonObject payload = new JsonObject();
                payload.addProperty("invoice", this.invoice);
                payload.addProperty("pin", orderPin);
                payload.addProperty("price_selling", price);
                return ApiClient.execute(api.createPostpaidOrder(payload));
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                AuthFragment postpaidFragment = (PurchasePrabayarPostpaidFragment) this.fragment;
                TextInputEditText destinationInput = (TextInputEditText) this.extra;
                Product product = (Product) this.product;
                String baseUrl = postpaidFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.pin, true, TransactionApi.class);
                JsonObject payload = new JsonObject();
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                payload.addProperty("destination", String.valueOf(destinationInput.getText()));
                payload.addProperty("nominal", this.invoice);
                // A null product sends product_id as JSON null.
                payload.addProperty("product_id", product != null ? product.getProduct_id() : null);
                return ApiClient.execute(api.checkPostpaidPrabayar(payload));
            }
            default: {
                ResultKt.throwOnFailure(result);
                AuthFragment passwordFragment = (AccountPasswordFragment) this.fragment;
                String password = (String) this.extra;
                String confirmation = (String) this.product;
                String baseUrl = passwordFragment.getAuthViewModel().baseUrl;
                // These static writes happen before createService and stay in place afterwards, so
                // they are shared with whatever else reads ApiSettings. sendAuthToken is read
                // here, not set.
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.clientId = this.pin;
                AccountApi accountApi = (AccountApi) ApiClient.createService(baseUrl, this.pin, ApiSettings.sendAuthToken, AccountApi.class);
                JsonObject payload = new JsonObject();
                payload.addProperty("old_password", this.invoice);
                payload.addProperty("password", password);
                payload.addProperty("password_confirmation", confirmation);
                return ApiClient.execute(accountApi.changePassword(payload));
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0: {
                PurchaseOmniFragment omniFragment = (PurchaseOmniFragment) this.fragment;
                String orderPin = (String) this.extra;
                String price = (String) this.product;
                return new PrabayarPaymentCoroutine(omniFragment, this.pin, this.invoice, orderPin, price, completion, 0);
            }
            case 1: {
                PurchasePrabayarPostpaidFragment postpaidFragment = (PurchasePrabayarPostpaidFragment) this.fragment;
                String orderPin = (String) this.extra;
                String price = (String) this.product;
                return new PrabayarPaymentCoroutine(postpaidFragment, this.pin, this.invoice, orderPin, price, completion, 1);
            }
            case 2: {
                PurchasePrabayarPostpaidFragment postpaidFragment = (PurchasePrabayarPostpaidFragment) this.fragment;
                TextInputEditText destinationInput = (TextInputEditText) this.extra;
                Product product = (Product) this.product;
                return new PrabayarPaymentCoroutine(postpaidFragment, this.pin, destinationInput, this.invoice, product, completion);
            }
            default: {
                AccountPasswordFragment passwordFragment = (AccountPasswordFragment) this.fragment;
                String password = (String) this.extra;
                String confirmation = (String) this.product;
                return new PrabayarPaymentCoroutine(passwordFragment, this.pin, this.invoice, password, confirmation, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.caseIndex) {
            case 1:
                return ((PrabayarPaymentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PrabayarPaymentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PrabayarPaymentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((PrabayarPaymentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
