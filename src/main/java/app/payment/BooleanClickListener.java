/*
 * Click listener that reports a fixed Boolean, picked by mode, to a Kotlin callback.
 */
package app.payment;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener{
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public BooleanClickListener(kotlin.jvm.functions.Function1 callback, int mode){
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 2 pass true, modes 1 and 3 pass false, and any other mode passes true; for
        // example, mode 7 passes true.
        switch (mode){
            case 0:
                callback.invoke(Boolean.TRUE);
                return;
            case 1:
                callback.invoke(Boolean.FALSE);
                return;
            case 2:
                callback.invoke(Boolean.TRUE);
                return;
            case 3:
                callback.invoke(Boolean.FALSE);
                return;
            default:
                callback.invoke(Boolean.TRUE);
        }
    }
}
