/*
 * Change callback that, for every caseIndex, casts the new value to String and asks the owning
 * AuthChallengeViewModel to recompute whether submit is enabled, then returns Unit. A value that
 * is not a String throws ClassCastException first; null passes the cast.
 */
package app.auth.challenge;

public final class OtpCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final AuthChallengeViewModel owner;

    public OtpCallback(AuthChallengeViewModel authChallengeViewModel, int i10) {
        this.caseIndex = i10;
        this.owner = authChallengeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String it = (String) obj;
                this.owner.updateSubmitEnabled();
                return kotlin.Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                this.owner.updateSubmitEnabled();
                return kotlin.Unit.INSTANCE;
            default:
                String it3 = (String) obj;
                this.owner.updateSubmitEnabled();
                return kotlin.Unit.INSTANCE;
        }
    }
}
