/*
 * Enables or disables a MaterialButton on the postpaid purchase screen from two different
 * callbacks. Mode 0 receives the chosen prefix string and stores it in fragment.selectedPrefix.
 * Mode 1 receives a Product and reads that stored prefix back. In both modes the button stays
 * disabled unless the input field holds more than one character. Because mode 1 reads the prefix
 * that mode 0 writes, the button only enables in mode 1 after a prefix has been chosen.
 */
package app.purchase;

public final class PayButtonStateCallback implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final com.google.android.material.textfield.TextInputEditText input;
    public final id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment;
    public final com.google.android.material.button.MaterialButton button;

    public PayButtonStateCallback(id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment, com.google.android.material.button.MaterialButton materialButton, com.google.android.material.textfield.TextInputEditText textInputEditText) {
        this.mode = 0;
        this.fragment = fragment;
        this.button = materialButton;
        this.input = textInputEditText;
    }

    /**
     * The argument order picks the mode: fragment first gives mode 0, input first gives mode 1.
     */
    public PayButtonStateCallback(com.google.android.material.textfield.TextInputEditText textInputEditText, id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment, com.google.android.material.button.MaterialButton materialButton) {
        this.mode = 1;
        this.input = textInputEditText;
        this.fragment = fragment;
        this.button = materialButton;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                java.lang.String str = (java.lang.String) obj;
                id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment = this.fragment;
                fragment.selectedPrefix = str;
                boolean enabled = false;
                // Mode 0 needs a non-empty prefix, a value in the view model's bills, and more
                // than one input character; a one-digit input keeps the button off even with a
                // prefix and bills present.
                if (str != null && str.length() != 0 && fragment.getViewModel().bills.getValue() != null) {
                    java.lang.CharSequence text = this.input.getText();
                    if ((text != null ? text.length() : 0) > 1) {
                        enabled = true;
                    }
                }
                this.button.setEnabled(enabled);
                return kotlin.Unit.INSTANCE;
            default:
                id.lanmerio.whitelabel.modelnetwork.Product product = (id.lanmerio.whitelabel.modelnetwork.Product) obj;
                java.lang.CharSequence currentText = this.input.getText();
                int length = currentText != null ? currentText.length() : 0;
                com.google.android.material.button.MaterialButton materialButton = this.button;
                // A missing product or an input of at most one character disables the button
                // without looking at the prefix.
                if (length <= 1 || product == null) {
                    materialButton.setEnabled(false);
                    return kotlin.Unit.INSTANCE;
                }
                java.lang.String str2 = this.fragment.selectedPrefix;
                // A prefix of only whitespace counts as missing here, although mode 0 accepts it
                // because it only checks for an empty string.
                boolean hasPrefix = (str2 == null || kotlin.text.StringsKt.isBlank(str2)) ? false : true;
                if (hasPrefix) {
                    materialButton.setEnabled(true);
                    return kotlin.Unit.INSTANCE;
                }
                materialButton.setEnabled(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
