/*
 * Reacts to edits in the purchase fragment's number fields, with mode choosing the behaviour. In
 * mode 0, onTextChanged turns a leading purchase_cn prefix into "0" and writes that text back into
 * destinationNumber. It then matches the text, or a leading part of it, against voucherMap values
 * and stores the matching keys in fragment.history and pendingItems. Next it refreshes the view
 * model's operator list from the cachedVouchers entries with those product names, and on a single
 * match sends an "operator_id" request through PurchaseViewModel.sendRequest. In other modes,
 * afterTextChanged generates vouchers from the two fields and updates the voucher counter label,
 * so the watcher and fragment share voucherMap, pendingItems, history, cachedVouchers, vouchers
 * and the two length limits.
 */
package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.account.AccountViewModel;
import app.adapters2.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DestinationNumberWatcher implements TextWatcher {

    /**
     * 0 routes work to onTextChanged for the destination number; any other value routes it to
     * afterTextChanged for voucher generation.
     */
    public final int mode;
    public final id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment fragment;

    public DestinationNumberWatcher(id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
        // The switch has no cases, so this callback does nothing in any mode.
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment fragment = this.fragment;
                java.util.LinkedHashMap linkedHashMap = fragment.voucherMap;
                java.util.ArrayList arrayList = fragment.pendingItems;
                android.util.Log.e("TAG", "setPrefixOne: " + ((Object) charSequence));
                // Records whether the text was rewritten; only rewritten text is pushed back into
                // the field below.
                boolean prefixReplaced = false;
                java.lang.String lowerCase;
                // A null CharSequence takes the else branch, where String.valueOf gives the
                // four-character text "null", which then follows the non-empty path.
                if (charSequence != null) {
                    java.lang.String string = fragment.getString(id.lanmerio.astipayagen.R.string.purchase_cn);
                    string.getClass();
                    // A leading purchase_cn string (the country code, with or without "+") is
                    // replaced by "0", so the rest of the method sees the local form of the
                    // number.
                    if (charSequence.toString().matches("\\+?" + string + ".*")) {
                        // Worked example with a made-up prefix: were purchase_cn "99", the input
                        // "+99812" drops its "+" to give "99812", indexOf finds the prefix at 0,
                        // endIndex is 2, and the result is "" + "0" + "812" = "0812".
                        lowerCase = charSequence.toString();
                        java.lang.String string2 = fragment.getString(id.lanmerio.astipayagen.R.string.purchase_cn);
                        string2.getClass();
                        // Replace the first occurrence of the purchase_cn prefix with "0".
                        int indexOf = (lowerCase = lowerCase.replaceFirst("^\\+", "")).indexOf(string2);
                        if (indexOf >= 0) {
                            int endIndex = string2.length() + indexOf;
                            if (endIndex < indexOf) {
                                throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + indexOf + ").");
                            }
                            lowerCase = lowerCase.substring(0, indexOf) + "0" + lowerCase.substring(endIndex, lowerCase.length());
                        }
                        prefixReplaced = true;
                    } else {
                        lowerCase = java.lang.String.valueOf(charSequence);
                    }
                } else {
                    lowerCase = java.lang.String.valueOf(charSequence);
                }
                // setText runs the watchers attached to the field, so this method can be
                // re-entered with the rewritten local text before it carries on below.
                if (prefixReplaced) {
                    TextView textView = fragment.destinationNumber;
                    if (textView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                    textView.removeTextChangedListener(null);
                    TextView textView2 = fragment.destinationNumber;
                    if (textView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                    textView2.setText(lowerCase);
                    TextView textView3 = fragment.destinationNumber;
                    if (textView3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                    ((EditText)textView3).setSelection(lowerCase.length());
                    TextView textView4 = fragment.destinationNumber;
                    if (textView4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                    // The watcher added here has empty callbacks, so it changes nothing on later
                    // edits.
                    textView4.addTextChangedListener(new EmptyTextWatcher());
                }
                // Empty text clears the voucher state through resetVoucherState and ends handling
                // for this edit.
                boolean isEmpty = lowerCase.length() == 0;
                if (isEmpty) {
                    id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment.resetVoucherState(fragment);
                    return;
                }
                // selectedPosition and requestType serve as the lowest and highest lengths at
                // which the whole text is matched; with 4 and 6, a length of 5 is matched whole, a
                // length of 8 goes to the prefix branch further down, and a length of 3 changes
                // nothing.
                int lowerBound = fragment.selectedPosition;
                int upperBound = fragment.requestType;
                int length = lowerCase.length();
                if (lowerBound <= length && length <= upperBound) {
                    // Collects, in map order, the voucherMap keys whose value contains the typed
                    // text, case-sensitive; these keys are later compared with
                    // Operator.getProduct_name.
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    Iterator it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (kotlin.text.StringsKt.contains((java.lang.CharSequence) entry.getValue(), lowerCase, false)) {
                            linkedHashMap2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // history is replaced on each attempt, even when nothing matched, so later
                    // code sees only this edit's matches.
                    fragment.history = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(linkedHashMap2.keySet());
                    // count is the number of characters just inserted, so a deletion (count 0)
                    // updates history but neither refreshes the list nor sends a request.
                    if (!fragment.history.isEmpty() && count > 0) {
                        // pendingItems is cleared and refilled in place, so the fragment's own
                        // list holds the new matches.
                        arrayList.clear();
                        arrayList.addAll(fragment.history);
                        java.util.List list = (java.util.List) fragment.cachedVouchers;
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : list) {
                            if (arrayList.contains(((id.lanmerio.whitelabel.modelnetwork.Operator) obj).getProduct_name())) {
                                arrayList2.add(obj);
                            }
                        }
                        fragment.getViewModel().updateOperatorList(arrayList2, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                        // With exactly one match the code falls through to send a request; with
                        // several, the operator list is refreshed with the filtered operators and
                        // nothing is sent.
                        if (arrayList.size() != 1) {
                            if (arrayList.isEmpty()) {
                                fragment.getViewModel().updateOperatorList(null, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                                return;
                            } else {
                                fragment.getViewModel().updateOperatorList(arrayList2, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                                return;
                            }
                        }
                        // productName receives the typed text itself, not the matched key.
                        PurchaseViewModel viewModel = fragment.getViewModel();
                        viewModel.productName = lowerCase;
                        PurchaseViewModel viewModel2 = fragment.getViewModel();
                        AccountViewModel accountViewModel = fragment.getAuthViewModel();
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
                        // first(arrayList) is the single matched name; first on arrayList3 throws
                        // NoSuchElementException if no cached operator carries that name.
                        java.util.List list2 = (java.util.List) fragment.cachedVouchers;
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj2 : list2) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((id.lanmerio.whitelabel.modelnetwork.Operator) obj2).getProduct_name(), kotlin.collections.CollectionsKt.first(arrayList))) {
                                arrayList3.add(obj2);
                            }
                        }
                        jsonObject.addProperty("operator_id", ((id.lanmerio.whitelabel.modelnetwork.Operator) kotlin.collections.CollectionsKt.first(arrayList3)).getId());
                        // The request body is a JSON object with the single property operator_id.
                        viewModel2.sendRequest(accountViewModel, jsonObject);
                        return;
                    }
                    return;
                }
                // Prefix branch for text longer than requestType: the first requestType characters
                // are tried as the search key, and if no value contains them, the first
                // selectedPosition characters are used. With 4 and 6 and text "08123456", "081234"
                // is tried first, then "0812".
                int prefixLimit = fragment.requestType;
                if (lowerCase.length() > prefixLimit) {
                    String substring = null;
                    for (Map.Entry candidate : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        if (kotlin.text.StringsKt.contains((java.lang.CharSequence) candidate.getValue(), lowerCase.substring(0, prefixLimit), false)) {
                            substring = lowerCase.substring(0, prefixLimit);
                            break;
                        }
                    }
                    if (substring == null) {
                        substring = lowerCase.substring(0, fragment.selectedPosition);
                    }
                    // Same matching as in the range branch, but against the chosen prefix instead
                    // of the whole text.
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        if (kotlin.text.StringsKt.contains((java.lang.CharSequence) entry2.getValue(), substring, false)) {
                            linkedHashMap3.put(entry2.getKey(), entry2.getValue());
                        }
                    }
                    fragment.history = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(linkedHashMap3.keySet());
                    if (!fragment.history.isEmpty() && count > 0) {
                        arrayList.clear();
                        arrayList.addAll(fragment.history);
                        java.util.List list3 = (java.util.List) fragment.cachedVouchers;
                        ArrayList arrayList4 = new ArrayList();
                        for (Object obj3 : list3) {
                            if (arrayList.contains(((id.lanmerio.whitelabel.modelnetwork.Operator) obj3).getProduct_name())) {
                                arrayList4.add(obj3);
                            }
                        }
                        fragment.getViewModel().updateOperatorList(arrayList4, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                        // count above 1 means several characters arrived at once, as from a paste
                        // or a setText; with a single match the request goes out at once, and
                        // productName stores the prefix rather than the whole text.
                        if (count > 1 && arrayList.size() == 1) {
                            PurchaseViewModel viewModel3 = fragment.getViewModel();
                            viewModel3.productName = substring;
                            PurchaseViewModel viewModel4 = fragment.getViewModel();
                            AccountViewModel accountViewModel2 = fragment.getAuthViewModel();
                            com.google.gson.JsonObject jsonObject2 = new com.google.gson.JsonObject();
                            java.util.List list4 = (java.util.List) fragment.cachedVouchers;
                            ArrayList arrayList5 = new ArrayList();
                            for (Object obj4 : list4) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((id.lanmerio.whitelabel.modelnetwork.Operator) obj4).getProduct_name(), kotlin.collections.CollectionsKt.first(arrayList))) {
                                    arrayList5.add(obj4);
                                }
                            }
                            jsonObject2.addProperty("operator_id", ((id.lanmerio.whitelabel.modelnetwork.Operator) kotlin.collections.CollectionsKt.first(arrayList5)).getId());
                            viewModel4.sendRequest(accountViewModel2, jsonObject2);
                            TextView textView5 = fragment.destinationNumber;
                            if (textView5 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                                throw null;
                            }
                            // The cursor is moved only while the field's text still begins with
                            // purchase_cn; setSelection throws IndexOutOfBoundsException if the
                            // local length plus one exceeds the field's length.
                            java.lang.CharSequence text = textView5.getText();
                            if (text != null) {
                                java.lang.String string4 = fragment.getString(id.lanmerio.astipayagen.R.string.purchase_cn);
                                string4.getClass();
                                if (text.toString().matches("\\+?" + string4 + ".*")) {
                                    TextView textView6 = fragment.destinationNumber;
                                    if (textView6 != null) {
                                        ((EditText)textView6).setSelection(lowerCase.length() + 1);
                                        return;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                                        throw null;
                                    }
                                }
                            }
                            return;
                        }
                        if (arrayList.size() == 1) {
                            MultiTypeAdapter purchaseOperatorListAdapter = fragment.adapter;
                            if ((purchaseOperatorListAdapter == null ? 0 : ((ArrayList) purchaseOperatorListAdapter.items).size()) < 0) {
                                PurchaseViewModel viewModel5 = fragment.getViewModel();
                                viewModel5.productName = lowerCase;
                                PurchaseViewModel viewModel6 = fragment.getViewModel();
                                AccountViewModel accountViewModel3 = fragment.getAuthViewModel();
                                com.google.gson.JsonObject jsonObject3 = new com.google.gson.JsonObject();
                                java.util.List list5 = (java.util.List) fragment.cachedVouchers;
                                ArrayList arrayList6 = new ArrayList();
                                for (Object obj5 : list5) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(((id.lanmerio.whitelabel.modelnetwork.Operator) obj5).getProduct_name(), kotlin.collections.CollectionsKt.first(arrayList))) {
                                        arrayList6.add(obj5);
                                    }
                                }
                                jsonObject3.addProperty("operator_id", ((id.lanmerio.whitelabel.modelnetwork.Operator) kotlin.collections.CollectionsKt.first(arrayList6)).getId());
                                viewModel6.sendRequest(accountViewModel3, jsonObject3);
                                return;
                            }
                        }
                        // Reached with several matches, or with one match when count is 1;
                        // arrayList is never empty here, since it was filled from a non-empty
                        // history.
                        if (arrayList.isEmpty()) {
                            fragment.getViewModel().updateOperatorList(null, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                            return;
                        } else {
                            fragment.getViewModel().updateOperatorList(arrayList4, (java.util.List) fragment.cachedVouchers, fragment.getAuthViewModel(), lowerCase.length(), fragment.requestType);
                            return;
                        }
                    }
                    // The voucher state is reset only when an insertion matched nothing; deletions
                    // leave it unchanged.
                    if (!fragment.history.isEmpty() || count <= 0) {
                        return;
                    }
                    id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment.resetVoucherState(fragment);
                    return;
                }
                // Text shorter than selectedPosition leaves all state unchanged.
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        java.lang.Integer num;
        // Mode 0 does its work in onTextChanged; only other modes act after the edit.
        switch (this.mode) {
            case 0:
                return;
            default:
                // String.valueOf on a null Editable gives "null", whose length is 4, so it takes
                // the non-empty path.
                int length = java.lang.String.valueOf(editable).length();
                id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment fragment = this.fragment;
                // With the second field non-empty, vouchers are generated only if
                // destinationNumber also has text; otherwise a short toast message is shown
                // instead.
                if (length > 0) {
                    TextView textView = fragment.destinationNumber;
                    if (textView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                    java.lang.CharSequence text = textView.getText();
                    if (text != null && text.length() > 0) {
                        TextInputEditText textInputEditText = fragment.destinationNumber;
                        if (textInputEditText == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                            throw null;
                        }
                        TextInputEditText textInputEditText2 = fragment.destinationNumberSecond;
                        if (textInputEditText2 != null) {
                            id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment.generateVouchers(fragment, textInputEditText, textInputEditText2);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumberSecond");
                            throw null;
                        }
                    } else {
                        android.widget.Toast.makeText(fragment.requireContext(), "Silakan masukkan kode voucher awal terlebih dahulu", 0).show();
                    }
                    // The counter shows the voucher count, or 1 when vouchers is null or empty,
                    // followed by "/10"; three vouchers give "3/10".
                    java.util.ArrayList arrayList = fragment.vouchers;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        num = java.lang.Integer.valueOf(arrayList.size());
                    } else {
                        num = java.lang.Integer.valueOf(1);
                    }
                    TextView textView2 = fragment.textviewTotalVoucherValue;
                    if (textView2 != null) {
                        textView2.setText(num + "/10");
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
                        throw null;
                    }
                }
                // With the second field empty, the counter shows 0 instead of 1 when there are no
                // vouchers.
                TextView textView3 = fragment.textviewTotalVoucherValue;
                if (textView3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
                    throw null;
                }
                java.util.ArrayList arrayList2 = fragment.vouchers;
                textView3.setText((arrayList2 != null ? arrayList2.size() : 0) + "/10");
                return;
        }
    }
}
