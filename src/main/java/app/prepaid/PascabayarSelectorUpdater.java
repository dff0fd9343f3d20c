/*
 * Observer callback that keeps a CpPascabayarSelector's look in step with a loading flag and a
 * product list. The object passed to invoke is cast to Boolean or List by index, so each instance
 * must be registered against a value of the matching type. Each branch also reads the other input
 * back from the selector's PurchaseViewModel through products, pascabayarLoading and
 * selectedPascabayar. As a result the selector hides only once loading has ended and the list is
 * empty, whichever update arrives last. While loading, the content row is collapsed and a shimmer
 * is shown; when products arrive, the row returns, a click listener is set and the selected
 * product fills the description.
 */
package app.prepaid;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

import java.util.List;

import ads.ActionClickListener;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.purchase.PurchaseViewModel;
import kotlin.Unit;

public final class PascabayarSelectorUpdater implements Function1 {

    /**
     * Fixed at construction, it decides the cast applied to invoke's argument, so a value of the
     * wrong type throws ClassCastException.
     */
    public final int index;
    public final CpPascabayarSelector selector;

    public PascabayarSelectorUpdater(CpPascabayarSelector cpPascabayarSelector, int i) {
        this.index = i;
        this.selector = cpPascabayarSelector;
    }

    // Index 0 handles the loading flag, any other index the product list.
    @Override
    public final Object invoke(Object obj) {
        // Every path returns Unit, because Function1 must return an object.
        Unit unit = Unit.INSTANCE;
        CpPascabayarSelector cpPascabayarSelector = this.selector;
        switch (this.index) {
            case 0: {
                // When PaymentHelper.isActivityGone reports true for the context, the flag is
                // ignored and the views are left untouched.
                if (!PaymentHelper.isActivityGone(cpPascabayarSelector.getContext())) {
                    // Unboxing assumes a non-null Boolean, since a null value throws
                    // NullPointerException here.
                    if (((Boolean) obj).booleanValue()) {
                        cpPascabayarSelector.setVisibility(0);
                        ConstraintLayout layoutSelector = (ConstraintLayout) cpPascabayarSelector.findViewById(R.id.layoutSelector);
                        if (layoutSelector != null) {
                            // 8 is View.GONE and 0 is View.VISIBLE, so the content row collapses
                            // while the shimmer placeholder takes its place.
                            layoutSelector.setVisibility(8);
                        }
                        ImageView ivOperator = (ImageView) cpPascabayarSelector.findViewById(R.id.ivOperator);
                        if (ivOperator != null) {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            // Loading a null model replaces whatever operator icon the view held
                            // before.
                            requestManager.load((String) null).into(ivOperator);
                        }
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) cpPascabayarSelector.findViewById(R.id.shimmer);
                        if (shimmer != null) {
                            shimmer.setVisibility(0);
                        }
                    } else {
                        // Loading has finished. Example: a products value of [] clears the
                        // listener and hides the selector, while a null value, or a missing view
                        // model, falls through and leaves it visible.
                        PurchaseViewModel purchaseViewModel = cpPascabayarSelector.purchaseViewModel;
                        if (purchaseViewModel != null) {
                            LiveData pascabayarProducts = purchaseViewModel.products;
                            if (pascabayarProducts != null) {
                                List list = (List) pascabayarProducts.getValue();
                                if (list != null && list.isEmpty()) {
                                    // Clearing the listener alongside hiding means the list branch
                                    // must set a new one once products arrive.
                                    cpPascabayarSelector.setOnClickListener(null);
                                    cpPascabayarSelector.setVisibility(8);
                                    return unit;
                                }
                            }
                        }
                        cpPascabayarSelector.setVisibility(0);
                    }
                }
                return unit;
            }
            default: {
                // The list must be non-null, since isEmpty throws on a null value.
                List list = (List) obj;
                if (list.isEmpty()) {
                    PurchaseViewModel purchaseViewModel = cpPascabayarSelector.purchaseViewModel;
                    LiveData pascabayarLoading;
                    boolean loadingFinished;
                    // Counts as finished only when the flag holds exactly Boolean.FALSE. Example:
                    // an empty list while the flag is still unset (null) or TRUE keeps the
                    // selector shown and waits for the loading branch to decide.
                    if (purchaseViewModel != null && (pascabayarLoading = purchaseViewModel.pascabayarLoading) != null) {
                        loadingFinished = Intrinsics.areEqual(pascabayarLoading.getValue(), Boolean.FALSE);
                    } else {
                        loadingFinished = false;
                    }
                    if (loadingFinished) {
                        cpPascabayarSelector.setOnClickListener(null);
                        cpPascabayarSelector.setVisibility(8);
                        return unit;
                    }
                }
                // An empty list that reaches this point, because loading is not yet known to be
                // done, changes nothing.
                if (!list.isEmpty()) {
                    ConstraintLayout layoutSelector = (ConstraintLayout) cpPascabayarSelector.findViewById(R.id.layoutSelector);
                    if (layoutSelector != null) {
                        layoutSelector.setVisibility(0);
                    }
                    ImageView ivOperator = (ImageView) cpPascabayarSelector.findViewById(R.id.ivOperator);
                    if (ivOperator != null) {
                        ivOperator.setVisibility(0);
                    }
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) cpPascabayarSelector.findViewById(R.id.shimmer);
                    if (shimmer != null) {
                        shimmer.setVisibility(8);
                    }
                    // A new listener object replaces any earlier one on each non-empty update.
                    cpPascabayarSelector.setOnClickListener(new ActionClickListener(7, cpPascabayarSelector));
                    PurchaseViewModel purchaseViewModel = cpPascabayarSelector.purchaseViewModel;
                    if (purchaseViewModel != null) {
                        LiveData selectedPascabayar = purchaseViewModel.selectedPascabayar;
                        if (selectedPascabayar != null) {
                            // Title and description are filled only when a product is selected;
                            // otherwise they keep their earlier text.
                            Pascabayar pascabayar = (Pascabayar) selectedPascabayar.getValue();
                            if (pascabayar != null) {
                                ImageView operatorIcon = (ImageView) cpPascabayarSelector.findViewById(R.id.ivOperator);
                                if (operatorIcon != null) {
                                    RequestManager requestManager = Glide.with(operatorIcon.getContext());
                                    requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                                    // The icon is set from a null model, not from the selected
                                    // product, so the row shows no operator image.
                                    requestManager.load((String) null).into(operatorIcon);
                                }
                                TextView title = (TextView) cpPascabayarSelector.findViewById(R.id.txvPrabayarTitle);
                                if (title != null) {
                                    title.setText("Produk");
                                }
                                TextView description = (TextView) cpPascabayarSelector.findViewById(R.id.txvPrabayarDescription);
                                if (description != null) {
                                    description.setText(pascabayar.getProduct_name());
                                    Context context = description.getContext();
                                    // Context.getColor(int) requires API level 23 or later.
                                    description.setTextColor(context.getColor(R.color.black));
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
