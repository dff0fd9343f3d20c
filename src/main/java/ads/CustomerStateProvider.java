package ads;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import e3.CreationExtras;
*/
import androidx.lifecycle.viewmodel.CreationExtras;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import ee.ValueProvider;
*/
import kotlin.jvm.functions.Function0;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import fe.Lambda;
*/
import kotlin.jvm.internal.Lambda;

// Supplies the activity-scoped view model store, creation extras or factory, selected by kind.
public final class CustomerStateProvider extends Lambda implements Function0 {
    /**
     * Selects the value returned: 0 gives the store, 1 the creation extras, anything else the
     * factory.
     */
    public final int kind;
    public final DownlineCustomerFragment fragment;

    public CustomerStateProvider(DownlineCustomerFragment downlineCustomerFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = downlineCustomerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Values come from the host returned by R(), so the view model is shared with that
                // host rather than private to this fragment.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
