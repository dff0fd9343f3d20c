/*
 * Click listener that passes a Boolean to an ActionDispatcher: false for mode 0 and true for every
 * other mode, for example true for mode 1.
 */
package app.payment;

import android.view.View;

import ads.ActionDispatcher;

public final class ConfirmClickListener implements View.OnClickListener{
    public final int mode;
    public final ActionDispatcher callback;

    public ConfirmClickListener(ActionDispatcher callback, int mode){
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                callback.invoke(Boolean.FALSE);
                break;
            default:
                callback.invoke(Boolean.TRUE);
        }
    }
}
