/*
 * Coroutine body that sends a PIN to the account API and returns whatever ApiClient.execute gives
 * back: variant 0 calls modifyPin, any other value calls requestTransactionPin, each with the JSON
 * body {"pin": pin}. Variant 0 builds its client from the auth view model's baseUrl plus the
 * static key and secret in ApiSettings, and stores that baseUrl into ApiSettings as well. The
 * other variant builds its client through ApiClientFactory with the context, baseUrl and the
 * authorization value. create and invoke only copy and start the instance; the request itself is
 * sent in invokeSuspend.
 */
package app.ui.click;

import api.AccountApi;
import api.ApiClientFactory;
import com.google.gson.JsonObject;
import config.ApiSettings;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

public final class PinSetSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the two PIN requests this instance sends.
    public final int variant;
    public final AccountPinSetFragment fragment;
    public final String pin;

    public PinSetSubmit(AccountPinSetFragment fragment, String pin, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.fragment = fragment;
        this.pin = pin;
    }

    /**
     * Copies fragment, PIN and variant into a new instance tied to the given continuation; the
     * first argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                String pin = this.pin;
                return new PinSetSubmit(this.fragment, pin, continuation, 0);
            default:
                String pin2 = this.pin;
                return new PinSetSubmit(this.fragment, pin2, continuation, 1);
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
                return ((PinSetSubmit) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PinSetSubmit) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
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
                body.addProperty("pin", this.pin);
                return ApiClient.execute(accountApi.modifyPin(body));
            default:
                ResultKt.throwOnFailure(obj);
                AccountPinSetFragment accountPinSetFragment = this.fragment;
                AccountApi accountApi2 = ApiClientFactory.createAccountApi(accountPinSetFragment.requireContext(), accountPinSetFragment.getAuthViewModel().baseUrl, accountPinSetFragment.getAuthViewModel().authorization(), 8);
                JsonObject body2 = new JsonObject();
                // Same body shape as variant 0, but this variant sends it with an authorised
                // client to a different endpoint.
                body2.addProperty("pin", this.pin);
                return ApiClient.execute(accountApi2.requestTransactionPin(body2));
        }
    }
}
