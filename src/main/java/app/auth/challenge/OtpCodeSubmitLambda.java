/*
 * Suspend block that sends an OTP code for verification for AuthChallengeViewModel: classId 0
 * posts to verifyRegisterOtp and any other id to verifyRestoreOtp, both with phone_number, email
 * and the captured code. create rebuilds the block for a new continuation and invoke runs that
 * copy at once. execute runs the body directly on the calling thread and casts its result to a
 * Response.
 */
package app.auth.challenge;

import kotlin.ResultKt;

import com.google.gson.JsonObject;

import kotlinx.coroutines.CoroutineScope;

import api.AccountApi;

public final class OtpCodeSubmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Set once at construction and carried into every copy made by create.
     */
    public final String $code;
    public final AuthChallengeViewModel viewModel;

    public OtpCodeSubmitLambda(AuthChallengeViewModel authChallengeViewModel, String str, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = authChallengeViewModel;
        this.$code = str;
    }

    /** Runs this block's verification at once and returns the server's answer; blocks, so call it off the main thread. */
    @SuppressWarnings("unchecked")
    public final retrofit2.Response<JsonObject> execute() {
        // Unit is the resume value, so throwOnFailure lets it pass; no coroutine is started.
        return (retrofit2.Response<JsonObject>) invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only 0 is kept; any other id becomes 1, the restore endpoint.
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
                return ((OtpCodeSubmitLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((OtpCodeSubmitLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel = this.viewModel;
                AccountApi accountApi = authChallengeViewModel.getRepository();
                JsonObject jsonObject = new JsonObject();
                // phone_number and email come from the username and password inputs as they stand
                // when the body runs; a null value becomes JSON null.
                jsonObject.addProperty("phone_number", (String) authChallengeViewModel.getUsernameInput().getValue());
                jsonObject.addProperty("email", (String) authChallengeViewModel.getPasswordInput().getValue());
                // The captured code goes in unchanged, with no trimming or length check.
                jsonObject.addProperty("code", this.$code);
                return network.ApiClient.execute(accountApi.verifyRegisterOtp(jsonObject));
            default:
                ResultKt.throwOnFailure(obj);
                AuthChallengeViewModel authChallengeViewModel2 = this.viewModel;
                AccountApi accountApi2 = authChallengeViewModel2.getRepository();
                JsonObject jsonObject2 = new JsonObject();
                // Same body as case 0; only the endpoint, verifyRestoreOtp, differs.
                jsonObject2.addProperty("phone_number", (String) authChallengeViewModel2.getUsernameInput().getValue());
                jsonObject2.addProperty("email", (String) authChallengeViewModel2.getPasswordInput().getValue());
                jsonObject2.addProperty("code", this.$code);
                return network.ApiClient.execute(accountApi2.verifyRestoreOtp(jsonObject2));
        }
    }
}
