/*
 * Receives what a TransactionSheet confirms: a PIN with a memo, a single product, or a list of
 * vouchers.
 */
package app.sheet;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

public interface ProductOrderListener {
    void submitPin(String str, String str2, String str3);

    void submitProduct(String str, Product product, String str2, String str3);

    void submitVouchers(ArrayList arrayList, Product product, String str, String str2, Number number);
}
