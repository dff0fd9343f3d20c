/*
 * Fragment that reaches the AccountViewModel of its host activity rather than a model of its own.
 * All three OwnerStoreSupplier instances read from requireActivity(), so the fragment and the
 * activity share one model instance.
 */
package app.account2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.account.AccountViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class AuthFragment extends Fragment {

    public final ViewModelLazy viewModel;

    public AuthFragment() {
        KClass modelClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        OwnerStoreSupplier storeSupplier = new OwnerStoreSupplier(this, 0);
        OwnerStoreSupplier extrasSupplier = new OwnerStoreSupplier(this, 1);
        OwnerStoreSupplier factorySupplier = new OwnerStoreSupplier(this, 2);
        // Arguments go in the order store, factory, extras. getValue throws if it runs before the
        // fragment is attached, because requireActivity fails then.
        this.viewModel = new ViewModelLazy(modelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    public final AccountViewModel getAuthViewModel() {
        return (AccountViewModel) this.viewModel.getValue();
    }

    /** The same session view model, under the name the coroutine bodies use. */
    public AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
