/*
 * Handles a Boolean result from the postpaid fragment's verification dialog, and in every mode
 * first dismisses verifyDialog if it exists. In mode 0 a true result builds an Intent for
 * AccountActivity that carries a page id, the auth token and the account JSON. That Intent is
 * posted to the view model's selectedContact instead of being started here.
 */
package app.purchase;

public final class DismissAndOpenAccountCallback implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment;

    public DismissAndOpenAccountCallback(id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-Boolean argument throws ClassCastException in
        // any mode, and a null one throws NullPointerException when unboxed in mode 0.
        java.lang.Boolean bool = (java.lang.Boolean) obj;
        switch (this.mode) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment fragment = this.fragment;
                androidx.appcompat.app.AppCompatDialog infoDialog = fragment.verifyDialog;
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                if (booleanValue) {
                    android.content.Intent intent = new android.content.Intent(fragment.getContext(), (java.lang.Class<?>) id.lanmerio.whitelabel.view.account.AccountActivity.class);
                    intent.putExtra("page", id.lanmerio.astipayagen.R.id.action_blankFragment_to_verifyRequestFragment);
                    intent.putExtra("token", fragment.getAuthViewModel().token);
                    intent.putExtra("userInfoString", fragment.getAuthViewModel().accountJson);
                    // postValue hands the Intent to the main thread, and observers of
                    // selectedContact receive it.
                    fragment.getViewModel().selectedContact.postValue(intent);
                }
                return kotlin.Unit.INSTANCE;
            // This mode ignores the Boolean's value and only closes the dialog.
            default:
                androidx.appcompat.app.AppCompatDialog dialog = this.fragment.verifyDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
