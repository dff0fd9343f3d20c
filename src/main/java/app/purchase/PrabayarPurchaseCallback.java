/*
 * Opens the purchase confirmation in the fragment's TransactionSheet for the product fixed at
 * construction. It passes the Boolean it receives, the flag set at construction, the fragment's
 * account, the currently typed destination and the current vouchers list to showPurchase. When no
 * sheet is set nothing happens. When the sheet exists but the account or the destination field is
 * unset, it throws UninitializedPropertyAccessException.
 */
package app.purchase;

import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import kotlin.jvm.functions.Function1;
import app.sheet.TransactionSheet;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Unit;

import java.util.ArrayList;

public final class PrabayarPurchaseCallback implements Function1 {
    public final Product product;
    public final boolean flag;
    public final PurchasePrabayarFragment fragment;

    public PrabayarPurchaseCallback(PurchasePrabayarFragment purchasePrabayarFragment, Product product, boolean flag) {
        this.fragment = purchasePrabayarFragment;
        this.product = product;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException, and a non-Boolean argument throws
        // ClassCastException.
        boolean boolValue = (Boolean) obj;
        PurchasePrabayarFragment purchaseFragment = fragment;
        TransactionSheet transactionSheet = purchaseFragment.contactPicker;
        if (transactionSheet != null) {
            Account account = purchaseFragment.userInfo;
            if (account != null) {
                Product product = this.product;
                TextInputEditText destinationButton = purchaseFragment.destinationNumber;
                if (destinationButton != null) {
                    // The text is read at call time, so the value sent is whatever is typed when
                    // the callback fires.
                    String destination = String.valueOf(destinationButton.getText());
                    // The fragment's list reference is passed as it stands at call time, including
                    // any vouchers stored by a fragment result.
                    ArrayList vouchers = purchaseFragment.vouchers;
                    transactionSheet.showPurchase(account, product, destination, boolValue, flag, vouchers);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userInfo");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
