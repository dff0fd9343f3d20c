/*
 * Confirms a product order from a TransactionSheet. On click it disables its button and reads the
 * PIN and selling price from the sheet's dialog. It passes them with the stored product data to
 * the sheet's ProductOrderListener, either as a voucher list or as a single product, and then
 * dismisses the sheet.
 */
package app.sheet;

import android.text.Editable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductConfirmClickListener implements View.OnClickListener {
    public final MaterialButton button;
    public final TransactionSheet owner;
    public final boolean multiple;
    public final ArrayList vouchers;
    public final String voucherCode;
    public final Product selectedProduct;
    public final Number quantity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Cleared first, so repeat taps on the button reach no handler while the order is handed
        // off.
        this.button.setOnClickListener(null);
        TransactionSheet sheet = this.owner;
        AppCompatDialog dialog = sheet.dialog;
        AppCompatEditText pinField = (TextInputEditText) dialog.findViewById(R.id.pin);
        Editable pinText;
        String pass;
        // Missing PIN or price fields fall back to empty strings.
        if (pinField == null || (pinText = pinField.getText()) == null || (pass = pinText.toString()) == null) {
            pass = "";
        }
        AppCompatEditText priceField = (TextInputEditText) dialog.findViewById(R.id.selling_price);
        Editable priceText;
        String price;
        if (priceField == null || (priceText = priceField.getText()) == null || (price = priceText.toString()) == null) {
            price = "";
        }
        boolean z = this.multiple;
        String str2 = this.voucherCode;
        Product product = this.selectedProduct;
        if (z) {
            ArrayList arrayList = this.vouchers;
            // A null or empty voucher list is replaced by one Voucher built from the value 1,
            // voucherCode and an empty string, so submitVouchers is never handed an empty list
            // from here.
            if (arrayList == null || arrayList.isEmpty()) {
                arrayList = CollectionsKt.arrayListOf(new Voucher[]{new Voucher(Integer.valueOf(1), str2, "")});
            }
            ProductOrderListener productOrderListener = (ProductOrderListener) sheet.methodAdapter;
            if (productOrderListener != null) {
                // quantity is passed through without any check.
                productOrderListener.submitVouchers(arrayList, product, price, pass, this.quantity);
            } else {
                // A null methodAdapter raises UninitializedPropertyAccessException naming
                // onItemClickListener and skips the dismiss below.
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        } else {
            ProductOrderListener productOrderListener2 = (ProductOrderListener) sheet.methodAdapter;
            if (productOrderListener2 != null) {
                // In single mode voucherCode is the first argument, and the vouchers list and
                // quantity are not used.
                productOrderListener2.submitProduct(str2, product, price, pass);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        }
        // Reached only after a submit call returns normally.
        sheet.dismiss();
    }

    public ProductConfirmClickListener(MaterialButton button, TransactionSheet transactionSheet, boolean z, ArrayList arrayList, String str, Product product, Number number) {
        this.button = button;
        this.owner = transactionSheet;
        this.multiple = z;
        this.vouchers = arrayList;
        this.voucherCode = str;
        this.selectedProduct = product;
        this.quantity = number;
    }
}
