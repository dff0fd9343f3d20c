package app.auth.challenge;

import results.ResultKt;

import com.google.gson.JsonObject;

import scope.CoroutineScope;

import api.AccountApi;

/**
 * Case 0 sends $token as a Gmail token; other ids send the same field as a phone number to update
 * it.
 */
public final class LoginRequestLambda extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final String $token;
    public final GoogleAuthViewModel viewModel;

    public LoginRequestLambda(GoogleAuthViewModel googleAuthViewModel, String str, continuations.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = googleAuthViewModel;
        this.$token = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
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
                return ((LoginRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((LoginRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AccountApi accountApi = this.viewModel.apiService;
                JsonObject jsonObject = new JsonObject();
                // The whole token string is sent as is; no check is made here.
                jsonObject.addProperty("gmail_token", this.$token);
                return accountApi.loginGmail(jsonObject).execute();
            default:
                ResultKt.throwOnFailure(obj);
                AccountApi accountApi2 = this.viewModel.apiService;
                JsonObject jsonObject2 = new JsonObject();
                // Here $token holds a phone number despite its name.
                jsonObject2.addProperty("phone_number", this.$token);
                return accountApi2.updatePhoneNumber(jsonObject2).execute();
        }
    }
}
