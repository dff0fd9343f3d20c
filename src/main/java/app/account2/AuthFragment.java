package app.account2;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.ViewModelLazy;

import app.account.AccountViewModel;

import fe.d_2;
import fe.q_2;

public class AuthFragment extends a0_2 {

    public final ViewModelLazy viewModel;

    public AuthFragment() {
        d_2 modelClass = q_2.a(AccountViewModel.class);
        OwnerStoreSupplier storeSupplier = new OwnerStoreSupplier(this, 0);
        OwnerStoreSupplier extrasSupplier = new OwnerStoreSupplier(this, 1);
        OwnerStoreSupplier factorySupplier = new OwnerStoreSupplier(this, 2);
        // Argument order is store, factory, extras; the suppliers are built with kinds 0, 2, 1 to
        // match it.
        this.viewModel = new ViewModelLazy(modelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    public final AccountViewModel getAuthViewModel() {
        return (AccountViewModel) this.viewModel.getValue();
    }
}
