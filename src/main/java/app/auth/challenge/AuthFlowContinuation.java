/*
 * Keeps the state of a suspended ChallengeViewModel.requestChallenge call, including an
 * AccountViewModel and an ApiResult. On resumption the outcome goes into result and
 * requestChallenge is re-entered with null as its first argument, so it resumes from the fields
 * and label held here.
 */
package app.auth.challenge;

import app.account.AccountViewModel;

import network.ApiResult;

public final class AuthFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AccountViewModel value;
    public ApiResult apiResult;
    public ChallengeViewModel currentViewModel;
    public final ChallengeViewModel owner;
    public Object result;
    public int label;

    public AuthFlowContinuation(ChallengeViewModel challengeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = challengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestChallenge(null, this);
    }
}
