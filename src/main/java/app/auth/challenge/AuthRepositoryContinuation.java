/*
 * Keeps the request body, view model and label of a suspended ChallengeViewModel.applyChallenge
 * call. On resumption it stores the outcome in value and re-enters applyChallenge with null, which
 * then reads its state back from this object.
 */
package app.auth.challenge;

import com.google.gson.JsonObject;

public final class AuthRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsonObject requestBody;
    public ChallengeViewModel currentViewModel;
    public final ChallengeViewModel owner;
    public Object value;
    public int label;

    public AuthRepositoryContinuation(ChallengeViewModel challengeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = challengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyChallenge(null, this);
    }
}
