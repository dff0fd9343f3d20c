/*
 * Coroutine body for the verification screen that sends an entered code to the account API and
 * returns whatever ApiClient.execute gives back. Variant 0 posts {"code": code} to
 * validatePinCode; any other value posts {"pin": code} to modifyPin, so the same string serves
 * either as a code to check or as the new PIN. Both variants build the client the same way, from
 * the auth view model's baseUrl plus the static key and secret in ApiSettings, and both store that
 * baseUrl into ApiSettings first.
 */
package app.ui.click;

import api.AccountApi;
import com.google.gson.JsonObject;
import config.ApiSettings;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

public final class VerifyMethodSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects whether the code is validated or sent as the new PIN.
    public final int variant;
    public final AccountVerifyMethodFragment fragment;
    public final String code;

    public VerifyMethodSubmit(AccountVerifyMethodFragment fragment, String code, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.fragment = fragment;
        this.code = code;
    }

    /**
     * Copies fragment, code and variant into a new instance tied to the given continuation; the
     * first argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                String code = this.code;
                return new VerifyMethodSubmit(this.fragment, code, continuation, 0);
            default:
                String code2 = this.code;
                return new VerifyMethodSubmit(this.fragment, code2, continuation, 1);
        }
    }

    /**
     * Starts the coroutine by making a fresh copy for this scope and running its body at once with
     * Unit as the resume value.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        CoroutineScope scope = (CoroutineScope) p0;
        Continuation completion = (Continuation) p1;
        switch (i) {
            case 0:
                return ((VerifyMethodSubmit) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VerifyMethodSubmit) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows any failure carried by the resume value before a request is built.
                ResultKt.throwOnFailure(obj);
                String baseUrl = this.fragment.getAuthViewModel().baseUrl;
                // Writes the host into the static ApiSettings.baseUrl, where any code that reads
                // it later will see it.
                ApiSettings.baseUrl = baseUrl;
                AccountApi accountApi = (AccountApi) ApiClient.create(baseUrl, ApiSettings.apiKey, ApiSettings.apiSecret, AccountApi.class);
                JsonObject body = new JsonObject();
                body.addProperty("code", this.code);
                return ApiClient.execute(accountApi.validatePinCode(body));
            default:
                ResultKt.throwOnFailure(obj);
                String baseUrl2 = this.fragment.getAuthViewModel().baseUrl;
                ApiSettings.baseUrl = baseUrl2;
                AccountApi accountApi2 = (AccountApi) ApiClient.create(baseUrl2, ApiSettings.apiKey, ApiSettings.apiSecret, AccountApi.class);
                JsonObject body2 = new JsonObject();
                // The same string is sent under the "pin" key here, not "code".
                body2.addProperty("pin", this.code);
                return ApiClient.execute(accountApi2.modifyPin(body2));
        }
    }
}
