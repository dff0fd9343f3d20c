/*
 * Keeps the state of a suspended AuthChallengeViewModel.fetchChallenge call, including an
 * AccountViewModel and an ApiResult. On resumption the outcome is saved in result and
 * fetchChallenge is re-entered with null as its first argument, resuming from the label held here.
 */
package app.auth.challenge;

import app.account.AccountViewModel;

import network.ApiResult;

public final class FetchChallengeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AccountViewModel value;
    public ApiResult apiResult;
    public AuthChallengeViewModel currentViewModel;
    public final AuthChallengeViewModel owner;
    public Object result;
    public int label;

    public FetchChallengeContinuation(AuthChallengeViewModel authChallengeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = authChallengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchChallenge(null, this);
    }
}
