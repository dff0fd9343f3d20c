/*
 * Each invoke resolves its piece from the host activity at call time through requireActivity(),
 * which throws IllegalStateException when the fragment is not attached, so it must run only while
 * attached.
 */
package purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies, by kind, one piece of the activity-scoped view model lookup for
 * PurchasePrabayarFragment: 0 gives the activity's store, 1 its creation extras, any other value
 * its default factory.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final PurchasePrabayarFragment fragment;
    public final int kind;

    public ViewModelProducer(PurchasePrabayarFragment fragment, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass() acts as a null check, throwing NullPointerException if the activity
                // returned null; the same holds below.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            // Kinds other than 0 and 1, including negative ones, all yield the factory.
            default:
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
        }
    }
}
