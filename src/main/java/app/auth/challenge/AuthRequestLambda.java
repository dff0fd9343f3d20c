/*
 * Suspend block that submits an auth request for a ChallengeViewModel with the captured token and
 * request type. create rebuilds it for a new continuation and invoke runs that copy at once.
 * invokeSuspend first rethrows a failed resumption, then returns what
 * ChallengeViewModel.submitAuthRequest returns; both classId values take the same path.
 */
package app.auth.challenge;

import results.ResultKt;

import scope.CoroutineScope;

public final class AuthRequestLambda extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final int $requestType;
    public final String $token;
    public final ChallengeViewModel viewModel;

    public AuthRequestLambda(ChallengeViewModel challengeViewModel, String str, int i10, continuations.Continuation continuation, int i11) {
        super(2, continuation);
        this.classId = i11;
        this.viewModel = challengeViewModel;
        this.$token = str;
        this.$requestType = i10;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        // Only 0 is kept as is; any other id is rebuilt as 1, which runs the same call.
        switch (this.classId) {
            case 0:
                return new AuthRequestLambda(this.viewModel, this.$token, this.$requestType, continuation, 0);
            default:
                return new AuthRequestLambda(this.viewModel, this.$token, this.$requestType, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The scope is not used; the copy's result goes straight back to the caller.
                return ((AuthRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((AuthRequestLambda) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                // The Unit passed in by invoke goes through unchanged; a failed result throws
                // here.
                ResultKt.throwOnFailure(obj);
                String str = this.$token;
                return ChallengeViewModel.submitAuthRequest(this.viewModel, str, this.$requestType);
            default:
                ResultKt.throwOnFailure(obj);
                String str2 = this.$token;
                return ChallengeViewModel.submitAuthRequest(this.viewModel, str2, this.$requestType);
        }
    }
}
