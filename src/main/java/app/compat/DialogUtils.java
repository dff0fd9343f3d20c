/*
 * Acts as one object for several pick listeners and dialog holders, and the kind fixes the meaning
 * of the loosely typed fields. For kinds 5 and 29, helper is the fragment and button is either a
 * root view or the inquiry button. Kind 9 starts with flag false. Neither pick method checks kind,
 * so each must only be registered on an object of the matching kind. dismiss and close both end a
 * dialog kept in dialog.
 */
package app.compat;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.adapters2.DetailListener2;
import app.sheet.PascabayarPickListener;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

/**
 * Small pick and dialog callbacks chosen by kind. Kind 5: a report category picked in
 * ReportFragment's help sheet (helper is the fragment, button its root view). Kind 29: a postpaid
 * product picked on PurchasePascabayarFragment's selector (helper is the fragment, button the
 * inquiry button). Kind 9 carries the sign-in options flag and text. A holder of a dialog keeps it
 * in dialog and closes it through dismiss or close.
 */
public final class DialogUtils implements DetailListener2, PascabayarPickListener {
    public final int kind;
    public Object helper;
    public Object button;
    /**
     * Holds whatever dialog the owner stored; dismiss only acts on it when it is a Dialog.
     */
    public Object dialog;
    public Object flag;
    public Object text;

    public DialogUtils(int kind) {
        this.kind = kind;
        if (kind == 9) {
            // Only kind 9 starts with a value; other kinds leave flag null.
            this.flag = Boolean.FALSE;
        }
    }

    public DialogUtils(int kind, Object helper, Object button) {
        this.kind = kind;
        this.helper = helper;
        this.button = button;
    }

    /**
     * Kind 5: the picked category is kept on the fragment, written into the category field, its
     * validation message is hidden and the sheet is closed.
     */
    @Override
    public void onDetailSelected(Detail detail) {
        ReportFragment fragment = (ReportFragment) this.helper;
        View view = (View) this.button;
        fragment.detail = detail;
        AutoCompleteTextView categoryInput = view.findViewById(R.id.inputKendala);
        // The field may be absent from the root view, so the text and message updates are skipped
        // when they are missing.
        if (categoryInput != null) {
            categoryInput.setText(detail.getValue());
        }
        TextView categoryValidation = view.findViewById(R.id.category_validation);
        if (categoryValidation != null) {
            categoryValidation.setVisibility(View.GONE);
        }
        // The sheet closes only after the category is stored and shown.
        fragment.getSheet().dismiss();
    }

    /**
     * Kind 29: the picked product becomes the selected one; the inquiry button is enabled when the
     * customer number already has more than one character, as the number watcher requires.
     */
    @Override
    public void onPascabayarPicked(Pascabayar pascabayar) {
        PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) this.helper;
        MaterialButton inquiryButton = (MaterialButton) this.button;
        // postValue applies the change later on the main thread, so reading the value right after
        // this may still return the old product.
        fragment.getViewModel().selectedPascabayar.postValue(pascabayar);
        CharSequence number = fragment.destinationInput != null ? fragment.destinationInput.getText() : null;
        // For example, "0" leaves the button disabled and "08" enables it. With no input view,
        // number is null and the button stays disabled.
        inquiryButton.setEnabled(number != null && number.length() > 1);
    }

    /** Closes the held dialog if it is showing. */
    public void dismiss() {
        // instanceof also rejects null, and isShowing keeps a hidden dialog from being dismissed
        // again.
        if (this.dialog instanceof Dialog && ((Dialog) this.dialog).isShowing()) {
            ((Dialog) this.dialog).dismiss();
        }
    }

    /** Same as dismiss. */
    public void close() {
        dismiss();
    }
}
