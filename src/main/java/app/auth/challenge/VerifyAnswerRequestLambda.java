/*
 * Suspend block for ChallengeViewModel's login flow: classId 0 fetches a restore OTP challenge,
 * and any other id posts a login body with password, phone_number, challenge_key and answer taken
 * from the view model. create rebuilds the block for a new continuation, keeping 0 and turning any
 * other id into 1. invoke runs that copy at once and returns the ApiClient.execute result.
 */
package app.auth.challenge;

import kotlin.ResultKt;

import com.google.gson.JsonObject;

import kotlinx.coroutines.CoroutineScope;

import api.AccountApi;

public final class VerifyAnswerRequestLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Supplies the repository and, for the login case, every field of the body.
     */
    public final ChallengeViewModel viewModel;

    public VerifyAnswerRequestLambda(ChallengeViewModel challengeViewModel, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = challengeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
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
                // The scope is not used; the copy's result goes straight back to the caller.
                return ((VerifyAnswerRequestLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((VerifyAnswerRequestLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Case 0 sends no body; it only needs the repository.
                return network.ApiClient.execute(this.viewModel.getRepository().getRestoreOtpChallenge());
            default:
                ResultKt.throwOnFailure(obj);
                ChallengeViewModel challengeViewModel = this.viewModel;
                AccountApi accountApi = challengeViewModel.getRepository();
                JsonObject jsonObject = new JsonObject();
                // Each field is filled from its own input; any null LiveData values go
                // into the body as null.
                jsonObject.addProperty("password", (String) challengeViewModel.get_passwordInput().getValue());
                jsonObject.addProperty("phone_number", (String) challengeViewModel.get_usernameInput().getValue());
                // The stored challenge key and the typed captcha answer are read together at run
                // time, so the answer is sent with whatever key the view model holds then.
                jsonObject.addProperty("challenge_key", challengeViewModel.getChallengeKeyValue());
                jsonObject.addProperty("answer", (String) challengeViewModel.get_captchaValue().getValue());
                return network.ApiClient.execute(accountApi.login(jsonObject));
        }
    }
}
