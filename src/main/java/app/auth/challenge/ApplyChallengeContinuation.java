/*
 * Holds the state of a suspended AuthChallengeViewModel.Companion.applyChallengeResponse call: the
 * request body, view model and resume label survive suspension here. On resumption the result is
 * stored and the function is re-entered with a null argument, so it reads its state back from this
 * object.
 */
package app.auth.challenge;

import com.google.gson.JsonObject;

public final class ApplyChallengeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsonObject requestBody;
    public AuthChallengeViewModel currentViewModel;
    public final AuthChallengeViewModel owner;
    public Object value;
    public int label;

    public ApplyChallengeContinuation(AuthChallengeViewModel authChallengeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = authChallengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return AuthChallengeViewModel.Companion.applyChallengeResponse(this.owner, null, this);
    }
}
