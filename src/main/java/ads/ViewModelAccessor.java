/*
 * Supplies the three inputs ViewModelLazy needs, all taken from the fragment's host activity: kind
 * 0 returns the ViewModelStore, kind 1 the default CreationExtras, and any other kind the default
 * factory.
 */
package ads;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import extras.CreationExtras;
import functions.ValueProvider;
import lambdas.LambdaBase;
*/
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelAccessor extends Lambda implements Function0 {
    public final int kind;
    public final DownlineWithdrawFragment2 fragment;

    public ViewModelAccessor(DownlineWithdrawFragment2 downlineWithdrawFragment2, int i) {
        super(0);
        this.kind = i;
        this.fragment = downlineWithdrawFragment2;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run only after attachment, as on the first getValue in onCreate; getClass on each
        // result is a null check.
        switch (this.kind) {
            case 0:
                ViewModelStore it = this.fragment.requireActivity().getViewModelStore();
                it.getClass();
                return it;
            case 1:
                CreationExtras it2 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                it2.getClass();
                return it2;
            default:
                ViewModelProvider.Factory it3 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                it3.getClass();
                return it3;
        }
    }
}
