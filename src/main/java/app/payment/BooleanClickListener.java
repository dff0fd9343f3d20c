package app.payment;

import android.view.View;

/**
 * The mode chooses the value sent on click: modes 0, 2 and any unlisted mode send TRUE; 1 and 3
 * send FALSE.
 */
public final class BooleanClickListener implements View.OnClickListener{
    public final int mode;
    public final ee.l_2 callback;

    public BooleanClickListener(ee.l_2 callback, int mode){
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                callback.d(Boolean.TRUE);
                return;
            case 1:
                callback.d(Boolean.FALSE);
                return;
            case 2:
                callback.d(Boolean.TRUE);
                return;
            case 3:
                callback.d(Boolean.FALSE);
                return;
            default:
                callback.d(Boolean.TRUE);
        }
    }
}
