/*
 * Turns each loading flag it receives into visibility changes on the loader and the empty view,
 * reading the fragment's view model at call time to learn whether any rows exist.
 */
package loading;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Products loading observer of PurchasePrabayarFragment (kind 1): while loading, the shimmer
 * loader shows and the empty view hides; afterwards the loader hides and the empty view shows only
 * when no product rows were loaded.
 */
public final class ShimmerObserver implements Function1 {
    public final RelativeLayout cardProduct;
    public final ShimmerFrameLayout loader;
    public final RelativeLayout emptyView;
    public final PurchasePrabayarFragment fragment;
    public final int kind;

    public ShimmerObserver(RelativeLayout cardProduct, ShimmerFrameLayout loader, RelativeLayout emptyView,
                           PurchasePrabayarFragment fragment, int kind) {
        this.cardProduct = cardProduct;
        this.loader = loader;
        this.emptyView = emptyView;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Only Boolean.TRUE counts as loading; null or any other value is taken as finished.
        boolean loading = Boolean.TRUE.equals(value);
        // Each view is optional; a null one is left alone.
        if (this.loader != null) {
            this.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (this.emptyView != null) {
            // Reads the current operatorOptions value directly instead of observing it, so it
            // reflects whatever list was set before this flag arrived.
            Collection rows = (Collection) this.fragment.getViewModel().operatorOptions.getValue();
            boolean empty = rows == null || rows.isEmpty();
            // Example: loading false with an empty or null list shows the empty view; loading true
            // hides it whatever the list holds.
            this.emptyView.setVisibility(!loading && empty ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
