package app.auth.challenge;

import results.ResultKt;

import com.google.gson.JsonObject;

import scope.CoroutineScope;

import api.AccountApi;

/**
 * Case 0 verifies a register OTP and the other id a restore OTP; both send the same body.
 */
public final class OtpCodeSubmitLambda extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final String $code;
    public final AuthChallengeViewModel viewModel;

    public OtpCodeSubmitLambda(AuthChallengeViewModel authChallengeViewModel, String str, continuations.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = authChallengeViewModel;
        this.$code = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.classId) {
            case 0:
                String str = this.$code;
                return new OtpCodeSubmitLambda(this.viewModel, str, continuation, 0);
            default:
                String str2 = this.$code;
                return new OtpCodeSubmitLambda(this.viewModel, str2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((OtpCodeSubmitLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((OtpCodeSubmitLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel = this.viewModel;
                AccountApi accountApi = authChallengeViewModel.accountApi;
                JsonObject jsonObject = new JsonObject();
                // Phone and email come from the current input values, so they have to match what
                // was used when the OTP was requested.
                jsonObject.addProperty("phone_number", (String) authChallengeViewModel.usernameInput.getValue());
                jsonObject.addProperty("email", (String) authChallengeViewModel.emailInput.getValue());
                // The code comes from the captured argument, not from an input field.
                jsonObject.addProperty("code", this.$code);
                return accountApi.verifyRegisterOtp(jsonObject).execute();
            default:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel2 = this.viewModel;
                AccountApi accountApi2 = authChallengeViewModel2.accountApi;
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("phone_number", (String) authChallengeViewModel2.usernameInput.getValue());
                jsonObject2.addProperty("email", (String) authChallengeViewModel2.emailInput.getValue());
                jsonObject2.addProperty("code", this.$code);
                // Restore verification uses a body identical to the register path.
                return accountApi2.verifyRestoreOtp(jsonObject2).execute();
        }
    }
}
