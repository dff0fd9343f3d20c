/*
 * Shows or hides one CardView from a Boolean flag and returns Unit. True makes the card visible
 * and false makes it gone. Kinds 0 to 2 tolerate a null card, while kinds 3, 4 and any other kind
 * call it directly.
 */
package ads;

import android.view.View;

import androidx.cardview.widget.CardView;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import core.Unit;
import functions.BooleanCallback;
*/
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityFunction implements Function1 {
    public final int kind;
    public final CardView v;

    public VisibilityFunction(CardView cardView, int i) {
        this.kind = i;
        this.v = cardView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch unboxes this value, so a null argument throws a NullPointerException
        // whatever the kind.
        Boolean visible = (Boolean) obj;
        switch (this.kind) {
            // The card is first set to GONE (8) and then set to VISIBLE (0) when the flag is true,
            // so true gives 8 then 0 and false leaves 8.
            case 0:
                View view = this.v;
                if (!(view == null)) {
                    view.setVisibility(8);
                }
                if (visible && view != null) {
                    view.setVisibility(0);
                }
                break;
            case 1:
                View view2 = this.v;
                if (!(view2 == null)) {
                    view2.setVisibility(8);
                }
                if (visible && view2 != null) {
                    view2.setVisibility(0);
                }
                break;
            case 2:
                View view3 = this.v;
                if (!(view3 == null)) {
                    view3.setVisibility(8);
                }
                if (visible && view3 != null) {
                    view3.setVisibility(0);
                }
                break;
            // These kinds skip the null check, so a null card throws here.
            case 3:
                View view4 = this.v;
                view4.setVisibility(8);
                if (visible) {
                    view4.setVisibility(0);
                }
                break;
            case 4:
                View view5 = this.v;
                view5.setVisibility(8);
                if (visible) {
                    view5.setVisibility(0);
                }
                break;
            // Sets 0 or 8 in a single call, with no intermediate GONE step.
            default:
                boolean booleanValue = visible;
                View view6 = this.v;
                if (booleanValue) {
                    view6.setVisibility(0);
                } else {
                    view6.setVisibility(8);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
