package app.auth.challenge;

import results.ResultKt;

import com.google.gson.JsonObject;

import scope.CoroutineScope;

import api.AccountApi;

/**
 * Case 0 fetches the restore OTP challenge; other ids log in using the answered captcha.
 */
public final class VerifyAnswerRequestLambda extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ChallengeViewModel viewModel;

    public VerifyAnswerRequestLambda(ChallengeViewModel challengeViewModel, continuations.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = challengeViewModel;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new VerifyAnswerRequestLambda(this.viewModel, continuation, 0);
            default:
                return new VerifyAnswerRequestLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((VerifyAnswerRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((VerifyAnswerRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Blocking execute(); has to run off the main thread.
                return this.viewModel.accountApi.getRestoreOtpChallenge().execute();
            default:
                ResultKt.throwOnFailure(obj);
                ChallengeViewModel challengeViewModel = this.viewModel;
                AccountApi accountApi = challengeViewModel.accountApi;
                JsonObject jsonObject = new JsonObject();
                // The "password" field is filled from usernameInput; any null LiveData values go
                // into the body as null.
                jsonObject.addProperty("password", (String) challengeViewModel.usernameInput.getValue());
                jsonObject.addProperty("phone_number", (String) challengeViewModel.phoneInput.getValue());
                // challengeKey has to come from the earlier challenge fetch, or the server cannot
                // match the answer.
                jsonObject.addProperty("challenge_key", challengeViewModel.challengeKey);
                jsonObject.addProperty("answer", (String) challengeViewModel.captchaInput.getValue());
                return accountApi.login(jsonObject).execute();
        }
    }
}
