/*
 * A Kotlin suspend block that sends a registration request from inside a coroutine. create copies
 * the captured form values into a fresh instance bound to the caller's continuation, and invoke
 * starts that copy. invokeSuspend does the work: it builds an account API client for the auth view
 * model's base URL, fills a JSON body with the form fields, PIN and token, and returns whatever
 * executing the register call yields.
 */
package app.sign.hilt;

import api.AccountApi;
import api.ApiClientFactory;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that sends the sign-up data together with the chosen PIN.
 */
public final class RegisterRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SignPinFragment fragment;

    public final String fullName;

    public final String phoneNumber;

    public final String email;

    public final String password;

    public final String referrerCode;

    public final String pin;

    public final String token;

    public RegisterRequestCoroutine(SignPinFragment fragment, String fullName, String phoneNumber, String email, String password,
                  String referrerCode, String pin, String token, Continuation continuation) {
        // Arity 2 matches Function2: a scope argument and the completion continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
        this.referrerCode = referrerCode;
        this.pin = pin;
        this.token = token;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance carrying the same captured values, so the block can be
        // launched again with the same data.
        return new RegisterRequestCoroutine(this.fragment, this.fullName, this.phoneNumber, this.email, this.password, this.referrerCode, this.pin, this.token, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument. Unit is passed as the first resume value, which
        // throwOnFailure lets through.
        return ((RegisterRequestCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // built.
        ResultKt.throwOnFailure(result);
        SignPinFragment fragment = this.fragment;
        // A new API client is built on every run from the fragment's context. The fragment must
        // still be attached, because requireContext throws otherwise.
        AccountApi accountApi = ApiClientFactory.createAccountApi(fragment.requireContext(), fragment.getAuthViewModel().baseUrl, null, 12);
        JsonObject object = new JsonObject();
        object.addProperty("full_name", this.fullName);
        object.addProperty("phone_number", this.phoneNumber);
        object.addProperty("email", this.email);
        object.addProperty("password", this.password);
        // Each value is added as given, so a null field becomes a JSON null rather than being left
        // out.
        object.addProperty("referrer_code", this.referrerCode);
        String pin = this.pin;
        // The PIN is sent as its own confirmation.
        object.addProperty("pin", pin);
        object.addProperty("pin_confirmation", pin);
        object.addProperty("token", this.token);
        // The value returned by execute becomes the result of the coroutine.
        return network.ApiClient.execute(accountApi.register(object));
    }
}
