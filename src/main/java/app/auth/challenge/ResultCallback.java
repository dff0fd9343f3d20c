/*
 * Change callback that makes the ReferralForm validate again whenever a watched value changes.
 * Cases 0 to 2 cast the value to String, while case 3 and any other index cast it to Boolean. A
 * value of the other type throws ClassCastException before validate runs; null passes either cast.
 */
package app.auth.challenge;

public final class ResultCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final ReferralForm sink;

    public ResultCallback(ReferralForm referralForm, int i10) {
        this.caseIndex = i10;
        this.sink = referralForm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String it = (String) obj;
                this.sink.validate();
                return kotlin.Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                this.sink.validate();
                return kotlin.Unit.INSTANCE;
            case 2:
                String it3 = (String) obj;
                this.sink.validate();
                return kotlin.Unit.INSTANCE;
            case 3:
                Boolean it4 = (Boolean) obj;
                this.sink.validate();
                return kotlin.Unit.INSTANCE;
            default:
                Boolean it5 = (Boolean) obj;
                this.sink.validate();
                return kotlin.Unit.INSTANCE;
        }
    }
}
