package ads;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.CreationExtras;
import functions.ValueProvider;
import lambdas.LambdaBase;

/**
 * Supplies the store, creation extras or factory for the view model from R(), picked by kind 0, 1
 * or any other value.
 */
public final class ViewModelAccessor extends LambdaBase implements ValueProvider {
    public final int kind;
    public final DownlineWithdrawFragment2 fragment;

    public ViewModelAccessor(DownlineWithdrawFragment2 downlineWithdrawFragment2, int i) {
        super(0);
        this.kind = i;
        this.fragment = downlineWithdrawFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore it = this.fragment.R().getViewModelStore();
                // The getClass() call fails fast with a NullPointerException if the value is null,
                // so null is never returned.
                it.getClass();
                return it;
            case 1:
                CreationExtras it2 = this.fragment.R().getDefaultViewModelCreationExtras();
                it2.getClass();
                return it2;
            default:
                ViewModelProvider.Factory it3 = this.fragment.R().getDefaultViewModelProviderFactory();
                it3.getClass();
                return it3;
        }
    }
}
