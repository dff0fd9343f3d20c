/*
 * LiveData observer that ignores the emitted value and on every change casts target to
 * AccountFragment and calls buildAccountMenu, so a target of another type throws
 * ClassCastException.
 */
package app.observers;

import androidx.lifecycle.Observer;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Observer lambda group; kind 1 rebuilds the account menu of an AccountFragment on every account
 * update.
 */
public final class ObserverLambda implements Observer {
    public final int kind;
    public final Object target;

    public ObserverLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default:
                ((AccountFragment) this.target).buildAccountMenu();
        }
    }
}
