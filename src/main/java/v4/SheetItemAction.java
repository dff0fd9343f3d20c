/*
 * onOperatorPicked does not read kind: it always casts selector to CpPrabayarSelector, closes its
 * bottom sheet, hands the operator to its listener and then updates three child views. Each view
 * is looked up by id and changed only when found, so a missing one skips its own step without
 * stopping the others.
 */
package v4;

import android.widget.ImageView;
import android.widget.TextView;

import app.payment.NetworkConfig;
import app.sheet.OperatorPickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;

/**
 * Item-click target of a selection sheet: the kind names the screen (11 transfer selector, 12 home
 * screen, 15 prepaid selector) and selector is the view or fragment the picked item goes back to.
 */
public final class SheetItemAction implements OperatorPickListener {
    public final int kind;
    public final Object selector;

    public SheetItemAction(int kind, Object selector) {
        this.kind = kind;
        this.selector = selector;
    }

    /**
     * Kind 15: the operator picked in the prepaid selector's sheet closes the sheet, goes to the
     * selector's listener and is shown on the selector, its icon and its name in black.
     */
    @Override
    public void onOperatorPicked(Operator operator) {
        CpPrabayarSelector prabayarSelector = (CpPrabayarSelector) this.selector;
        prabayarSelector.bottomSheet.dismiss();
        // The listener gets the operator after the sheet is dismissed and before the selector's
        // own views change.
        prabayarSelector.onItemClickListener.onItemClick(operator);
        ImageView ivOperator = (ImageView) prabayarSelector.findViewById(R.id.ivOperator);
        if (ivOperator != null) {
            try {
                RequestManager requestManager = Glide.with(ivOperator.getContext());
                // The shared options are set as the manager's defaults before load, so they apply
                // to this request.
                requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                // The icon address is the base URL followed by img/icon/operator/ and the icon
                // name, so icon a.png gives the base plus img/icon/operator/a.png; the placeholder
                // shows until the image loads.
                requestManager.load(NetworkConfig.getApiBaseUrl(ivOperator.getContext()) + "img/icon/operator/" + operator.getIcon())
                        .placeholder(R.drawable.ic_deposit_placeholder).into(ivOperator);
            } catch (Exception e) {
                // A failed icon load leaves the current image in place.
            }
        }
        TextView title = (TextView) prabayarSelector.findViewById(R.id.txvPrabayarTitle);
        if (title != null) {
            // The title is fixed text whatever operator was picked; only the description carries
            // the product name.
            title.setText("Produk");
        }
        TextView description = (TextView) prabayarSelector.findViewById(R.id.txvPrabayarDescription);
        if (description != null) {
            description.setText(operator.getProduct_name());
            description.setTextColor(description.getContext().getColor(R.color.black));
        }
    }
}
