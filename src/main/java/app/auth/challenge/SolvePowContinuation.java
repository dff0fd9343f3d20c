/*
 * Suspend block that passes the captured code and request type to
 * AuthChallengeViewModel.submitCode and returns what it returns. create rebuilds it for a new
 * continuation, keeping 0 and turning any other classId into 1, and invoke runs the copy at once.
 * Both ids run the same call.
 */
package app.auth.challenge;

import results.ResultKt;

import scope.CoroutineScope;

public final class SolvePowContinuation extends suspension.SuspendLambda implements functions.SuspendFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final String $code;
    /**
     * Passed unchanged to submitCode; this block gives it no meaning of its own.
     */
    public final int $requestType;
    /**
     * The view model handed to submitCode along with the code and request type.
     */
    public final AuthChallengeViewModel viewModel;

    public SolvePowContinuation(AuthChallengeViewModel authChallengeViewModel, String str, int i10, continuations.Continuation continuation, int i11) {
        super(2, continuation);
        this.classId = i11;
        this.viewModel = authChallengeViewModel;
        this.$code = str;
        this.$requestType = i10;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new SolvePowContinuation(this.viewModel, this.$code, this.$requestType, continuation, 0);
            default:
                return new SolvePowContinuation(this.viewModel, this.$code, this.$requestType, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The scope is not used; the copy's result goes straight back to the caller.
                return ((SolvePowContinuation) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((SolvePowContinuation) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                // A failed resumption throws here, before submitCode is called.
                ResultKt.throwOnFailure(obj);
                String str = this.$code;
                return AuthChallengeViewModel.submitCode(this.viewModel, str, this.$requestType);
            default:
                ResultKt.throwOnFailure(obj);
                String str2 = this.$code;
                return AuthChallengeViewModel.submitCode(this.viewModel, str2, this.$requestType);
        }
    }
}
