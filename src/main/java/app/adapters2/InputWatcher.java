/*
 * TextWatcher whose behavior depends on mode; the types of source and target are set by the mode.
 * Mode 0 copies a voucher row's text into the matching Voucher of a MultiTypeAdapter and toggles
 * the save button. Modes 1 and 3 enable a purchase button from the text length and fragment state.
 * Mode 2 keeps a prepaid fragment's voucher counter in step with the destination field. Mode 4,
 * set by the two-EditText constructor, moves through a row of single-character fields. Modes 0, 1
 * and 3 act in onTextChanged; mode 2 and modes 4 and above act in afterTextChanged.
 */
package app.adapters2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account2.SheetItemHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import java.util.ArrayList;

public final class InputWatcher implements TextWatcher {
    /**
     * By mode: SheetItemHolder (0), PurchasePascabayarFragment (1), a String label (2),
     * PurchasePrabayarPostpaidFragment (3), the watched EditText (4).
     */
    public final Object source;
    /**
     * By mode: MultiTypeAdapter (0), MaterialButton (1 and 3), PurchasePrabayarFragment (2), the
     * next EditText or null (4).
     */
    public final Object target;
    public final int mode;

    public InputWatcher(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.source = obj;
        this.target = obj2;
    }

    /**
     * Wires mode 4. The target may be null for the last field, and afterTextChanged checks for
     * that before moving focus.
     */
    public InputWatcher(EditText editText, EditText editText2) {
        this.mode = 4;
        this.source = editText;
        this.target = editText2;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // This is the count shown when the text is not empty but the voucher list is null or
        // empty.
        int count = 1;
        switch (this.mode) {
            case 2:
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) this.target;
                if (String.valueOf(editable).length() > 0) {
                    // Vouchers are regenerated from both number fields only under this label, and
                    // only once the second field holds text.
                    if (((String) this.source).equals("Inject Voucher Berurutan")) {
                        TextInputEditText secondNumberField = purchasePrabayarFragment.destinationNumberSecond;
                        if (secondNumberField == null) {
                            // An unset lateinit field throws UninitializedPropertyAccessException,
                            // so the following throw is never reached.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumberSecond");
                            throw null;
                        }
                        CharSequence text = secondNumberField.getText();
                        if (text != null && text.length() > 0) {
                            TextInputEditText textInputEditText = purchasePrabayarFragment.destinationNumber;
                            if (textInputEditText == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                                throw null;
                            }
                            TextInputEditText textInputEditText2 = purchasePrabayarFragment.destinationNumberSecond;
                            if (textInputEditText2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumberSecond");
                                throw null;
                            }
                            PurchasePrabayarFragment.generateVouchers(purchasePrabayarFragment, textInputEditText, textInputEditText2);
                        }
                    }
                    ArrayList arrayList = purchasePrabayarFragment.vouchers;
                    // Trace: if vouchers is null, the reassignment is null too and count stays 1.
                    // An empty list also keeps 1. A list of three sets count to 3, so the label
                    // reads "3/10".
                    if ((arrayList == null || arrayList.size() != 0) && (arrayList = purchasePrabayarFragment.vouchers) != null) {
                        count = arrayList.size();
                    }
                    TextView textView = purchasePrabayarFragment.textviewTotalVoucherValue;
                    if (textView != null) {
                        textView.setText(count + "/10");
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
                        throw null;
                    }
                }
                // Empty text drops every voucher, and the label then shows "0/10".
                ArrayList arrayList2 = purchasePrabayarFragment.vouchers;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
                TextView textView2 = purchasePrabayarFragment.textviewTotalVoucherValue;
                if (textView2 != null) {
                    ArrayList arrayList3 = purchasePrabayarFragment.vouchers;
                    textView2.setText((arrayList3 != null ? arrayList3.size() : 0) + "/10");
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
                    throw null;
                }
            case 0:
            case 1:
            case 3:
                return;
            default:
                // Single-character field: move on after one character, keep only the last one typed.
                EditText editText = (EditText) this.source;
                String input = editable.toString();
                View nextField = (EditText) this.target;
                // A single character moves focus on. With no target, the last field just keeps
                // focus.
                if (nextField != null && input.length() == 1) {
                    nextField.requestFocus();
                }
                // Typing into a full field gives two characters. setText keeps only the newest one
                // and calls this watcher again with length 1, and that call moves focus. For
                // example, "4" followed by typing "7" leaves "7" and moves to the next field.
                if (input.length() > 1) {
                    editText.setText(String.valueOf(input.charAt(input.length() - 1)));
                    // Puts the cursor after the single remaining character.
                    editText.setSelection(1);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                ArrayList arrayList = (ArrayList) multiTypeAdapter.items;
                try {
                    // The position is read at event time. It is -1 when the holder is no longer
                    // bound to a position, so that case and out-of-range positions are skipped.
                    int absoluteAdapterPosition = ((SheetItemHolder) this.source).getAbsoluteAdapterPosition();
                    if (absoluteAdapterPosition != -1 && absoluteAdapterPosition < arrayList.size()) {
                        ((Voucher) arrayList.get(absoluteAdapterPosition)).setSerial_number(String.valueOf(charSequence));
                        // With a null source the serial is still stored, but the button is left
                        // alone.
                        ManageVoucherFragment manageVoucherFragment = (ManageVoucherFragment) multiTypeAdapter.source;
                        if (manageVoucherFragment != null) {
                            // The save button follows only this row's text being non-empty; other
                            // rows are not checked.
                            boolean hasText = String.valueOf(charSequence).length() > 0;
                            View view = manageVoucherFragment.buttonSaveVoucher;
                            if (view != null) {
                                view.setEnabled(hasText);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    Log.e("TAG", "onTextChanged: " + e);
                    return;
                }
            case 1:
                MaterialButton materialButton = (MaterialButton) this.target;
                boolean enabled = true;
                // The button needs at least two characters and a loaded inquiry value. For
                // example, "0" disables it, and "08" enables it once inquiries holds a value.
                if ((charSequence != null ? charSequence.length() : 0) <= 1 || ((PurchasePascabayarFragment) this.source).getViewModel().inquiries.getValue() == null) {
                    enabled = false;
                }
                materialButton.setEnabled(enabled);
                return;
            case 2:
                return;
            case 3:
                MaterialButton materialButton2 = (MaterialButton) this.target;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) this.source;
                boolean postpaidEnabled = true;
                String prefix;
                // Same rule as mode 1, plus selectedPrefix must be non-null and not blank.
                if ((charSequence != null ? charSequence.length() : 0) <= 1 || purchasePrabayarPostpaidFragment.getViewModel().inquiries.getValue() == null || (prefix = purchasePrabayarPostpaidFragment.selectedPrefix) == null || kotlin.text.StringsKt.isBlank(prefix)) {
                    postpaidEnabled = false;
                }
                materialButton2.setEnabled(postpaidEnabled);
                return;
            default:
                return;
        }
    }
}
