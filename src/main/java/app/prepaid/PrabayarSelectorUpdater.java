/*
 * Observer callback that drives a CpPrabayarSelector from a loading flag and an operator list,
 * using four index values that form two pairs running the same code. The loading branches show a
 * shimmer while the flag is true. Once it turns false, they hide the selector if the view model's
 * filteredOperators holds an empty list. The list branches show the operator's icon, name and a
 * click listener that opens the deposit sheet when the list has exactly one entry, and otherwise
 * reset the text to a prompt. The pairs differ only in the index handed to
 * DepositSheetClickListener, which behaves the same for 0 and 1.
 */
package app.prepaid;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.functions.Function1;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;

import java.util.List;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.purchase.PurchaseViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PrabayarSelectorUpdater implements Function1 {

    /**
     * Cases 0, 1 and 2 are matched explicitly, so 3 and any other value, negatives included, reach
     * the default list branch.
     */
    public final int index;
    public final CpPrabayarSelector selector;

    public PrabayarSelectorUpdater(CpPrabayarSelector cpPrabayarSelector, int i) {
        this.index = i;
        this.selector = cpPrabayarSelector;
    }

    // Indexes 0 and 2 handle the loading flag, 1 and 3 the operator list.
    @Override
    public final Object invoke(Object obj) {
        // Returned from every path, because Function1 must yield an object.
        Unit unit = Unit.INSTANCE;
        CpPrabayarSelector cpPrabayarSelector = this.selector;
        switch (this.index) {
            case 0: {
                // While PaymentHelper.isActivityGone reports true for the context, the flag is
                // ignored and nothing changes.
                if (!PaymentHelper.isActivityGone(cpPrabayarSelector.getContext())) {
                    // A null Boolean throws NullPointerException when unboxed.
                    if (((Boolean) obj).booleanValue()) {
                        cpPrabayarSelector.setVisibility(0);
                        ConstraintLayout layoutSelector = (ConstraintLayout) cpPrabayarSelector.findViewById(R.id.layoutSelector);
                        if (layoutSelector != null) {
                            // 8 is View.GONE and 0 is View.VISIBLE, so the operator row collapses
                            // while the shimmer is shown.
                            layoutSelector.setVisibility(8);
                        }
                        ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                        if (ivOperator != null) {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            // Loading a null model replaces the previous operator icon in the
                            // view.
                            requestManager.load((String) null).into(ivOperator);
                        }
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) cpPrabayarSelector.findViewById(R.id.shimmer);
                        if (shimmer != null) {
                            shimmer.setVisibility(0);
                        }
                    } else {
                        // Loading has ended. Example: filteredOperators holding [] clears the
                        // listener and hides the selector, while a null list or missing view model
                        // leaves it visible.
                        PurchaseViewModel purchaseViewModel = cpPrabayarSelector.purchaseViewModel;
                        if (purchaseViewModel != null) {
                            LiveData filteredOperators = purchaseViewModel.filteredOperators;
                            if (filteredOperators != null) {
                                List list = (List) filteredOperators.getValue();
                                if (list != null && list.isEmpty()) {
                                    cpPrabayarSelector.setOnClickListener(null);
                                    cpPrabayarSelector.setVisibility(8);
                                    return unit;
                                }
                            }
                        }
                        cpPrabayarSelector.setVisibility(0);
                    }
                }
                return unit;
            }
            case 1: {
                // The cast is unchecked, and a null list is allowed here because the check below
                // tests for it.
                List<Operator> list = (List) obj;
                // True only for exactly one operator. Example: a list of size 1 shows that
                // operator, while null, size 0 or size 3 fall to the prompt branch.
                if (!(list == null || list.isEmpty()) && list.size() <= 1) {
                    ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                    if (ivOperator != null) {
                        // Any exception from building or starting the request, such as Glide
                        // refusing a destroyed activity's context, is swallowed, and the title and
                        // description below still update.
                        try {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            // The URL is built as getApiBaseUrl plus img/icon/operator/ plus the
                            // operator's icon name, with no separator added before img. The
                            // placeholder drawable is shown until the image arrives.
                            Context context = ivOperator.getContext();
                            ((RequestBuilder) requestManager.load(NetworkConfig.getApiBaseUrl(context) + "img/icon/operator/"
                                    + ((Operator) CollectionsKt.first(list)).getIcon()).placeholder(R.drawable.ic_deposit_placeholder))
                                    .into(ivOperator);
                        } catch (Exception e) {
                            // A failed icon load leaves the current image in place.
                        }
                    }
                    TextView title = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarTitle);
                    if (title != null) {
                        title.setText("Produk");
                    }
                    TextView description = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarDescription);
                    if (description != null) {
                        // first returns the single element, since the check above guarantees
                        // exactly one.
                        description.setText(((Operator) CollectionsKt.first(list)).getProduct_name());
                        Context context = description.getContext();
                        description.setTextColor(context.getColor(R.color.black));
                    }
                    // Index 1 here and 0 in the default branch open the same sheet.
                    cpPrabayarSelector.setOnClickListener(new DepositSheetClickListener(cpPrabayarSelector, 1));
                } else {
                    // The prompt branch sets neither text colour nor listener, so the black colour
                    // and deposit listener from an earlier single-operator update stay in place.
                    ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                    if (ivOperator != null) {
                        try {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            requestManager.load((String) null).into(ivOperator);
                        } catch (Exception e) {
                            // A failed icon reset leaves the current image in place.
                        }
                    }
                    TextView title = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarTitle);
                    if (title != null) {
                        title.setText("Produk");
                    }
                    TextView description = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarDescription);
                    if (description != null) {
                        // The prompt is shown for no operators, a null list or several operators
                        // alike.
                        description.setText("Pilih Operator");
                    }
                }
                return unit;
            }
            case 2: {
                // Runs the same steps as index 0: shimmer while loading, and a hidden selector
                // once loading ends with an empty filteredOperators.
                if (!PaymentHelper.isActivityGone(cpPrabayarSelector.getContext())) {
                    if (((Boolean) obj).booleanValue()) {
                        cpPrabayarSelector.setVisibility(0);
                        ConstraintLayout layoutSelector = (ConstraintLayout) cpPrabayarSelector.findViewById(R.id.layoutSelector);
                        if (layoutSelector != null) {
                            layoutSelector.setVisibility(8);
                        }
                        ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                        if (ivOperator != null) {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            requestManager.load((String) null).into(ivOperator);
                        }
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) cpPrabayarSelector.findViewById(R.id.shimmer);
                        if (shimmer != null) {
                            shimmer.setVisibility(0);
                        }
                    } else {
                        PurchaseViewModel purchaseViewModel = cpPrabayarSelector.purchaseViewModel;
                        if (purchaseViewModel != null) {
                            LiveData filteredOperators = purchaseViewModel.filteredOperators;
                            if (filteredOperators != null) {
                                List list = (List) filteredOperators.getValue();
                                // Only a known empty list hides the selector; a null value leaves
                                // it visible.
                                if (list != null && list.isEmpty()) {
                                    cpPrabayarSelector.setOnClickListener(null);
                                    cpPrabayarSelector.setVisibility(8);
                                    return unit;
                                }
                            }
                        }
                        cpPrabayarSelector.setVisibility(0);
                    }
                }
                return unit;
            }
            default: {
                // Runs the same steps as index 1; only the listener's index differs.
                List<Operator> list = (List) obj;
                // Exactly one operator required, as in index 1: for example, size 2 shows the
                // prompt.
                if (!(list == null || list.isEmpty()) && list.size() <= 1) {
                    ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                    if (ivOperator != null) {
                        try {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            Context context = ivOperator.getContext();
                            ((RequestBuilder) requestManager.load(NetworkConfig.getApiBaseUrl(context) + "img/icon/operator/"
                                    + ((Operator) CollectionsKt.first(list)).getIcon()).placeholder(R.drawable.ic_deposit_placeholder))
                                    .into(ivOperator);
                        } catch (Exception e) {
                            // A failed icon load leaves the current image in place.
                        }
                    }
                    TextView title = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarTitle);
                    if (title != null) {
                        title.setText("Produk");
                    }
                    TextView description = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarDescription);
                    if (description != null) {
                        description.setText(((Operator) CollectionsKt.first(list)).getProduct_name());
                        Context context = description.getContext();
                        description.setTextColor(context.getColor(R.color.black));
                    }
                    // Index 0 gives the same click behaviour as the 1 used by the other list
                    // branch.
                    cpPrabayarSelector.setOnClickListener(new DepositSheetClickListener(cpPrabayarSelector, 0));
                } else {
                    // Zero or several operators: the icon is cleared and the description is reset
                    // to the prompt, while any existing listener is kept.
                    ImageView ivOperator = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                    if (ivOperator != null) {
                        try {
                            RequestManager requestManager = Glide.with(ivOperator.getContext());
                            requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                            requestManager.load((String) null).into(ivOperator);
                        } catch (Exception e) {
                            // A failed icon reset leaves the current image in place.
                        }
                    }
                    TextView title = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarTitle);
                    if (title != null) {
                        title.setText("Produk");
                    }
                    TextView description = (TextView) cpPrabayarSelector.findViewById(R.id.txvPrabayarDescription);
                    if (description != null) {
                        description.setText("Pilih Operator");
                    }
                }
                return unit;
            }
        }
    }
}
