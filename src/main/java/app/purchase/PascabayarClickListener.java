/*
 * One click handler serves several views of the postpaid purchase fragment, and the action code
 * given at construction decides what a click does. Code 0 lets the user pick a phone number from
 * the device contacts, and asks for READ_CONTACTS first if that permission is missing. Codes 1 and
 * 2 open ContactActivity on its list or form page, and the result comes back through the
 * fragment's resultLauncher. Any other code is the pay step: if the stored inquiry matches the
 * typed destination, the deposit sheet is shown; otherwise the loading sheet is shown and a
 * PrayerWorkTask is launched with the token and the current Pascabayar value.
 */
package app.purchase;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import ads.PrayerWorkTask;
import app.account2.StatusBottomSheet;
import kotlinx.coroutines.BuildersKt;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;

public final class PascabayarClickListener implements View.OnClickListener {
    public final PurchasePascabayarFragment fragment;
    /**
     * Selects the onClick branch: 0, 1 and 2 have fixed meanings, and every other value, negatives
     * included, falls to the pay branch.
     */
    public final int action;

    public PascabayarClickListener(PurchasePascabayarFragment purchasePascabayarFragment, int i) {
        this.action = i;
        this.fragment = purchasePascabayarFragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                PurchasePascabayarFragment permissionFragment = fragment;
                // A result of 0 is PackageManager.PERMISSION_GRANTED, and only then is the picker
                // launched; without the permission this click only starts the permission request
                // and opens no picker.
                if (ContextCompat.checkSelfPermission(permissionFragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                    Intent pickIntent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Both launchers are read from the view model and may be null, in which case
                    // the click does nothing.
                    ActivityResultLauncher contactPickLauncher = permissionFragment.getViewModel().contactPickerLauncher;
                    if (contactPickLauncher != null) {
                        contactPickLauncher.launch(pickIntent);
                    }
                } else {
                    ActivityResultLauncher permissionLauncher = permissionFragment.getViewModel().contactsPermissionLauncher;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch("android.permission.READ_CONTACTS");
                    }
                }
                return;
            case 1:
                PurchasePascabayarFragment listFragment = fragment;
                Intent listIntent = new Intent(listFragment.requireContext(), ContactActivity.class);
                // The "page" extra carries a navigation action id for the list screen; the form
                // branch below differs only in this id.
                listIntent.putExtra("page", R.id.action_blankFragment_to_contactListFragment);
                listIntent.putExtra("FROM", "Purchase");
                listFragment.resultLauncher.launch(listIntent);
                return;
            case 2:
                PurchasePascabayarFragment formFragment = fragment;
                Intent formIntent = new Intent(formFragment.requireContext(), ContactActivity.class);
                formIntent.putExtra("page", R.id.action_blankFragment_to_contactFormFragment);
                formIntent.putExtra("FROM", "Purchase");
                formFragment.resultLauncher.launch(formIntent);
                return;
            default:
                PurchasePascabayarFragment payFragment = fragment;
                Pascabayarinquiry inquiry = payFragment.getViewModel().postpaidInquiry;
                // customerNumber is null when no inquiry exists yet, so the comparison below fails
                // and a new request is made. Example: inquiry for "12345" with the field holding
                // "12345" shows the deposit sheet; "12346" takes the loading path.
                String customerNumber = inquiry != null ? inquiry.getNo_pelanggan() : null;
                TextInputEditText destinationNumber = payFragment.destinationInput;
                if (destinationNumber == null) {
                    // Thrown when destinationInput has not been set yet; the following throw null
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                    throw null;
                }
                if (Intrinsics.areEqual(customerNumber, String.valueOf(destinationNumber.getText()))) {
                    DialogFragment depositSheet = payFragment.bottomSheet;
                    if (depositSheet != null) {
                        depositSheet.show(payFragment.requireActivity().getSupportFragmentManager(), "sheet_deposit");
                    }
                } else {
                    Fragment loadingFragment = payFragment.dataStore;
                    // The block runs only when the status sheet exists and is not already added,
                    // so repeated taps while loading neither show it twice nor launch a second
                    // task.
                    if (!((loadingFragment == null || loadingFragment.isAdded())) && loadingFragment != null) {
                        StatusBottomSheet loadingSheet = payFragment.dataStore;
                        if (loadingSheet != null) {
                            loadingSheet.showLoading();
                        }
                        DialogFragment loadingDialog = payFragment.dataStore;
                        if (loadingDialog != null) {
                            loadingDialog.show(payFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // Token and Pascabayar value are read here on the click thread and handed
                        // to the task; the value may be null if the LiveData holds nothing yet.
                        String token = payFragment.getAuthViewModel().authorization();
                        Pascabayar pascabayar = (Pascabayar) payFragment.getViewModel().pascabayar.getValue();
                        // Running on the fragment's lifecycle scope cancels the task when that
                        // lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(payFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrayerWorkTask(payFragment, token, pascabayar, null, 4));
                    }
                }
                return;
        }
    }
}
