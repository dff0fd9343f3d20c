/*
 * Gives the deposit feature fragment access to view-model state owned by its host activity. Each
 * invoke call goes through requireActivity and returns the activity's view model store, default
 * creation extras or default provider factory, according to the kind passed in. Nothing is cached,
 * so every call reads the activity that is current at that moment, and it must run while the
 * fragment is attached.
 */
package app.deposit;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

public final class DepositFeatureStoreProvider extends Lambda implements Function0 {
    // 0 = view model store, 1 = creation extras, anything else = provider factory
    public final int kind;
    public final DepositFeatureFragment fragment;

    public DepositFeatureStoreProvider(DepositFeatureFragment fragment, int kind) {
        // The zero passed to Lambda is the arity, matching the no-argument invoke.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // functions.ValueProvider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras =
                        this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            // Kinds outside 0 and 1 all fall through to the provider factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory =
                        this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
