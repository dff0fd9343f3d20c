/*
 * Suspend block for GoogleAuthViewModel's account calls through its apiService: classId 0 sends
 * the captured string as gmail_token to loginGmail, and any other id sends it as phone_number to
 * updatePhoneNumber. create rebuilds the block for a new continuation, keeping 0 and turning any
 * other id into 1. invoke runs that copy at once and returns the ApiClient.execute result.
 */
package app.auth.challenge;

import kotlin.ResultKt;

import com.google.gson.JsonObject;

import kotlinx.coroutines.CoroutineScope;

import api.AccountApi;

public final class LoginRequestLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Holds a Google token when classId is 0 and a phone number otherwise.
     */
    public final String $token;
    public final GoogleAuthViewModel viewModel;

    public LoginRequestLambda(GoogleAuthViewModel googleAuthViewModel, String str, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = googleAuthViewModel;
        this.$token = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                String str = this.$token;
                return new LoginRequestLambda(this.viewModel, str, continuation, 0);
            default:
                String str2 = this.$token;
                return new LoginRequestLambda(this.viewModel, str2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The scope is not used; the copy's result goes straight back to the caller.
                return ((LoginRequestLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((LoginRequestLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                // Rethrows a failed resumption before building the request.
                ResultKt.throwOnFailure(obj);
                AccountApi accountApi = this.viewModel.apiService;
                JsonObject jsonObject = new JsonObject();
                // Gson stores a null token as JSON null.
                jsonObject.addProperty("gmail_token", this.$token);
                return network.ApiClient.execute(accountApi.loginGmail(jsonObject));
            default:
                ResultKt.throwOnFailure(obj);
                AccountApi accountApi2 = this.viewModel.apiService;
                JsonObject jsonObject2 = new JsonObject();
                // The same captured string, here under phone_number.
                jsonObject2.addProperty("phone_number", this.$token);
                return network.ApiClient.execute(accountApi2.updatePhoneNumber(jsonObject2));
        }
    }
}
