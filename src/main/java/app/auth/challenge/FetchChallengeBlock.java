/*
 * Suspend block for AuthChallengeViewModel's OTP requests, picked by classId: 0 fetches the
 * register challenge, 1 requests a register OTP, 2 requests a restore OTP, and any other id calls
 * getAuthSender. Cases 1 and 2 build the same JSON body from the view model's inputs and challenge
 * values and differ only in the endpoint. Every case hands its call to ApiClient.execute and
 * returns that result. execute runs the body directly on the calling thread, while invoke runs it
 * through a fresh copy.
 */
package app.auth.challenge;

import kotlin.ResultKt;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import kotlinx.coroutines.CoroutineScope;

import api.AccountApi;

public final class FetchChallengeBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Source of the API repository, the form inputs and the challenge state read by cases 1 and 2.
     */
    public final AuthChallengeViewModel viewModel;

    public FetchChallengeBlock(AuthChallengeViewModel authChallengeViewModel, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = authChallengeViewModel;
    }

    /** Runs this block's request at once and returns the server's answer; blocks, so call it off the main thread. */
    @SuppressWarnings("unchecked")
    public final retrofit2.Response<JsonObject> execute() {
        // Unit is passed as the resume value, so each case's throwOnFailure check lets it through;
        // no continuation is created.
        return (retrofit2.Response<JsonObject>) invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Ids 0 to 2 are copied as is; any other id becomes 3, the sender request.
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
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((FetchChallengeBlock) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Case 0 needs no input from the view model and sends no body.
                return network.ApiClient.execute(this.viewModel.getRepository().getRegisterOtpChallenge());
            case 1:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel = this.viewModel;
                AccountApi accountApi = authChallengeViewModel.getRepository();
                JsonObject jsonObject = new JsonObject();
                // With no VerifyMethod selected the id is null, and Gson stores a null property as
                // JSON null rather than leaving the key out.
                VerifyMethod method = (VerifyMethod) authChallengeViewModel.getResendInput().getValue();
                jsonObject.addProperty("sender_id", method != null ? method.getId() : null);
                // Inputs are read when the body runs, so edits made after that are not part of
                // this request.
                jsonObject.addProperty("phone_number", (String) authChallengeViewModel.getUsernameInput().getValue());
                jsonObject.addProperty("email", (String) authChallengeViewModel.getPasswordInput().getValue());
                // The challenge values and the nonce in solution are whatever the view model holds
                // at that moment; nothing here checks that they were set.
                jsonObject.addProperty("challenge_key", authChallengeViewModel.getChallengeKey());
                jsonObject.addProperty("challenge_key_pow", authChallengeViewModel.getChallengeKeyPow());
                jsonObject.addProperty("answer", (String) authChallengeViewModel.getCodeInput().getValue());
                jsonObject.addProperty("solution", authChallengeViewModel.getPowNonce());
                return network.ApiClient.execute(accountApi.requestRegisterOtp(jsonObject));
            case 2:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel2 = this.viewModel;
                AccountApi accountApi2 = authChallengeViewModel2.getRepository();
                JsonObject jsonObject2 = new JsonObject();
                VerifyMethod method2 = (VerifyMethod) authChallengeViewModel2.getResendInput().getValue();
                // Same fields and sources as case 1; only the endpoint, requestRestoreOtp,
                // differs.
                jsonObject2.addProperty("sender_id", method2 != null ? method2.getId() : null);
                jsonObject2.addProperty("phone_number", (String) authChallengeViewModel2.getUsernameInput().getValue());
                jsonObject2.addProperty("email", (String) authChallengeViewModel2.getPasswordInput().getValue());
                jsonObject2.addProperty("challenge_key", authChallengeViewModel2.getChallengeKey());
                jsonObject2.addProperty("challenge_key_pow", authChallengeViewModel2.getChallengeKeyPow());
                jsonObject2.addProperty("answer", (String) authChallengeViewModel2.getCodeInput().getValue());
                jsonObject2.addProperty("solution", authChallengeViewModel2.getPowNonce());
                return network.ApiClient.execute(accountApi2.requestRestoreOtp(jsonObject2));
            default:
                ResultKt.throwOnFailure(obj);
                // Like case 0, this request carries no body.
                return network.ApiClient.execute(this.viewModel.getRepository().getAuthSender());
        }
    }
}
