package app.auth.challenge;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both classId values call submitCode with the captured code and requestType; only the id differs.
 */
public final class SolvePowContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final String $code;
    public final int $requestType;
    public final AuthChallengeViewModel viewModel;

    public SolvePowContinuation(AuthChallengeViewModel authChallengeViewModel, String str, int i10, kotlin.coroutines.Continuation continuation, int i11) {
        super(2, continuation);
        this.classId = i11;
        this.viewModel = authChallengeViewModel;
        this.$code = str;
        this.$requestType = i10;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Carries code and requestType over so a restart sends the same submission.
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
                return ((SolvePowContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((SolvePowContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                // Rethrows a resume failure before submitting.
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
