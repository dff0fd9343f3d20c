/*
 * One TextWatcher class serves several screens. The constructor's kind fixes both which branch
 * runs in each callback and the type the target is cast to, so a mismatched pair throws
 * ClassCastException on the first edit. Kind 0 filters a city list in onTextChanged. The other
 * kinds act in afterTextChanged: they restart a timer, often after storing the text in a view
 * model; report the nominal amount; sync the phone number into the client; or signal non-empty
 * input. beforeTextChanged does nothing beyond null checks.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapters.MultiTypeAdapter;

import app.auth.challenge.GoogleAuthViewModel;

import app.contacts.SearchTimer;

import app.sheet.InfoSheet;
import app.sheet.ProductListSheet;

import app.sign.hilt.SignSharedViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.TypeIntrinsics;

import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.data.entities.CityItem;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;

import kotlin.text.StringsKt;

// Shared text watcher; kind selects which target it drives.
public final class InputWatcher implements TextWatcher {
    /**
     * Kinds 0 to 7 are named explicitly. Any other value takes the default branch, which expects a
     * ListContactsFragment.
     */
    public final int kind;
    public final Object target;

    public InputWatcher(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Empty or null text becomes null. Example: "" gives null and "5000" gives "5000".
                String value = null;
                if (editable != null) {
                    String text = editable.toString();
                    if (text.length() > 0) {
                        value = text;
                    }
                }
                Function1 listener = ((CpNominalSelector) this.target).getOnNominalChanged();
                if (listener != null) {
                    listener.invoke(value);
                }
                View view = ((CpNominalSelector) this.target).validationView;
                if (view == null) {
                    // The validation view must be set before the first edit, or this throws.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txvNominalValidation");
                    throw null;
                }
                // 0 is VISIBLE and 8 is GONE, so the validation message shows while the field is
                // empty and hides once it has text.
                int i = value == null ? 0 : 8;
                view.setVisibility(i);
                return;
            case 2:
                // A null editable throws here. The target's timer is then cancelled and started
                // again on each change.
                editable.getClass();
                ((SearchTimer) ((InfoSheet) this.target).webView).cancel();
                ((SearchTimer) ((InfoSheet) this.target).webView).start();
                return;
            case 3:
                ((SearchTimer) ((InfoSheet) this.target).webView).cancel();
                ((SearchTimer) ((InfoSheet) this.target).webView).start();
                return;
            case 4:
                ((ProductListSheet) this.target).dismissListener.cancel();
                ((ProductListSheet) this.target).dismissListener.start();
                return;
            case 5:
                GoogleAuthViewModel vm = ((SignInFragment) this.target).getViewModel();
                // Every change is pushed to the view model, even when the client is left
                // untouched.
                vm.phoneNumber.setValue(String.valueOf(editable));
                ApplicationClient client = (ApplicationClient) ((SignInFragment) this.target).getAuthViewModel().getClientLiveData().getValue();
                UserClient userInfo = client != null ? client.getUserInfo() : null;
                String phone = userInfo != null ? userInfo.getPhoneNumber() : null;
                // Example: stored "0812" and typed "0812" skip this block. Any difference sets the
                // shared token to "sign", copies the phone into the client, sets its reset state
                // to false and sets the client again.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(phone, String.valueOf(editable))) {
                    ((SignSharedViewModel) ((SignInFragment) this.target).sharedViewModel.getValue()).token = "sign";
                    if (client != null) {
                        UserClient userInfo2 = client.getUserInfo();
                        if (userInfo2 != null) {
                            userInfo2.setPhoneNumber(String.valueOf(editable));
                        }
                    }
                    if (client != null) {
                        client.setResetState(Boolean.FALSE);
                    }
                    ((SignInFragment) this.target).getAuthViewModel().setClient(client);
                }
                return;
            case 6:
                ((TransferHistoryFragment) this.target).getViewModel().filter = String.valueOf(editable);
                ((TransferHistoryFragment) this.target).searchTimer.cancel();
                ((TransferHistoryFragment) this.target).searchTimer.start();
                return;
            case 7:
                editable.getClass();
                // Only non-empty text sends TRUE; clearing the field sends nothing.
                if (editable.toString().length() > 0) {
                    ((Function1) this.target).invoke(Boolean.TRUE);
                }
                return;
            default:
                ((ListContactsFragment) this.target).getViewModel10().keyword = String.valueOf(editable);
                ((ListContactsFragment) this.target).loadingTimer.cancel();
                ((ListContactsFragment) this.target).loadingTimer.start();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                // Kinds 2 and 7 only check for null here; the other kinds do nothing.
                charSequence.getClass();
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                charSequence.getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // A null sequence becomes the text "null".
                String query = String.valueOf(charSequence);

                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                ArrayList arrayList = new ArrayList();
                // Keeps the items whose location contains the query, ignoring case. Example: "ung"
                // keeps "BANDUNG". An empty query keeps every item.
                for (Object item : ((ArrayList) adapter.source)) {
                    CityItem cityItem = (CityItem) item;
                    if (StringsKt.contains(cityItem.getLokasi(), query, true)) {
                        arrayList.add(item);
                    }
                }
                // Only items is replaced, and source is left intact, so each later query filters
                // the full list.
                adapter.items = TypeIntrinsics.asMutableList(arrayList);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                return;
            case 2:
                charSequence.getClass();
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                charSequence.getClass();
                return;
            default:
                return;
        }
    }
}
