package app.auth.challenge;

import results.ResultKt;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import scope.CoroutineScope;

import api.AccountApi;

/**
 * Case 0 gets the register challenge, case 1 requests a register OTP, case 2 a restore OTP, and
 * any other id lists the OTP senders.
 */
public final class FetchChallengeBlock extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final AuthChallengeViewModel viewModel;

    public FetchChallengeBlock(AuthChallengeViewModel authChallengeViewModel, continuations.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = authChallengeViewModel;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new FetchChallengeBlock(this.viewModel, continuation, 0);
            case 1:
                return new FetchChallengeBlock(this.viewModel, continuation, 1);
            case 2:
                return new FetchChallengeBlock(this.viewModel, continuation, 2);
            default:
                return new FetchChallengeBlock(this.viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            case 1:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            case 2:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Blocking execute(); has to run off the main thread.
                return this.viewModel.accountApi.getRegisterOtpChallenge().execute();
            case 1:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel = this.viewModel;
                AccountApi accountApi = authChallengeViewModel.accountApi;
                JsonObject jsonObject = new JsonObject();
                VerifyMethod method = (VerifyMethod) authChallengeViewModel.resendInput.getValue();
                // With no sender chosen, sender_id is sent as null instead of being left out of
                // the body.
                jsonObject.addProperty("sender_id", method != null ? method.getId() : null);
                // phone_number is read from usernameInput.
                jsonObject.addProperty("phone_number", (String) authChallengeViewModel.usernameInput.getValue());
                jsonObject.addProperty("email", (String) authChallengeViewModel.emailInput.getValue());
                // Both challenge keys and the PoW solution have to be set by an earlier step;
                // otherwise they go out as null.
                jsonObject.addProperty("challenge_key", authChallengeViewModel.challengeKey);
                jsonObject.addProperty("challenge_key_pow", authChallengeViewModel.powChallengeKey);
                jsonObject.addProperty("answer", (String) authChallengeViewModel.codeInput.getValue());
                jsonObject.addProperty("solution", authChallengeViewModel.powSolution);
                return accountApi.requestRegisterOtp(jsonObject).execute();
            // Builds the same body as case 1 but sends it to the restore endpoint, so the two have
            // to be changed together.
            case 2:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel2 = this.viewModel;
                AccountApi accountApi2 = authChallengeViewModel2.accountApi;
                JsonObject jsonObject2 = new JsonObject();
                VerifyMethod method2 = (VerifyMethod) authChallengeViewModel2.resendInput.getValue();
                jsonObject2.addProperty("sender_id", method2 != null ? method2.getId() : null);
                jsonObject2.addProperty("phone_number", (String) authChallengeViewModel2.usernameInput.getValue());
                jsonObject2.addProperty("email", (String) authChallengeViewModel2.emailInput.getValue());
                jsonObject2.addProperty("challenge_key", authChallengeViewModel2.challengeKey);
                jsonObject2.addProperty("challenge_key_pow", authChallengeViewModel2.powChallengeKey);
                jsonObject2.addProperty("answer", (String) authChallengeViewModel2.codeInput.getValue());
                jsonObject2.addProperty("solution", authChallengeViewModel2.powSolution);
                return accountApi2.requestRestoreOtp(jsonObject2).execute();
            default:
                ResultKt.throwOnFailure(obj);
                return this.viewModel.accountApi.getAuthSender().execute();
        }
    }
}
