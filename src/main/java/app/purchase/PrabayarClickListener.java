/*
 * Click handler for the prepaid purchase fragment, parallel to the postpaid one. Code 0 picks a
 * number from the system phone picker, after requesting READ_CONTACTS if needed. Codes 1 and 2
 * open ContactActivity on its list or form page, with the result delivered through the fragment's
 * barcodeLauncher. Any other code shows the StatusBottomSheet held in requestHelper as a loading
 * sheet and runs the prepaid inquiry on the fragment's lifecycle scope.
 */
package app.purchase;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.account2.StatusBottomSheet;
import app.tasks.ActionContinuation;
import kotlinx.coroutines.BuildersKt;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;

public final class PrabayarClickListener implements View.OnClickListener {
    public final PurchasePrabayarFragment fragment;
    public final int action;

    public PrabayarClickListener(PurchasePrabayarFragment purchasePrabayarFragment, int i) {
        this.action = i;
        this.fragment = purchasePrabayarFragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                PurchasePrabayarFragment permissionFragment = fragment;
                // 0 means PERMISSION_GRANTED; without it this click only launches the permission
                // request.
                if (ContextCompat.checkSelfPermission(permissionFragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                    Intent pickIntent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    ActivityResultLauncher contactPickLauncher = permissionFragment.getViewModel().contactPickerLauncher;
                    // A null launcher from the view model makes the click do nothing.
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
                PurchasePrabayarFragment listFragment = fragment;
                Intent listIntent = new Intent(listFragment.requireContext(), ContactActivity.class);
                // Only the "page" navigation id differs between the list branch and the form
                // branch below.
                listIntent.putExtra("page", R.id.action_blankFragment_to_contactListFragment);
                listIntent.putExtra("FROM", "Purchase");
                listFragment.barcodeLauncher.launch(listIntent);
                return;
            case 2:
                PurchasePrabayarFragment formFragment = fragment;
                Intent formIntent = new Intent(formFragment.requireContext(), ContactActivity.class);
                formIntent.putExtra("page", R.id.action_blankFragment_to_contactFormFragment);
                formIntent.putExtra("FROM", "Purchase");
                formFragment.barcodeLauncher.launch(formIntent);
                return;
            default:
                PurchasePrabayarFragment loadFragment = fragment;
                StatusBottomSheet loadingSheet = loadFragment.requestHelper;
                // The block runs only when the sheet exists and is not already added, so a double
                // tap does not start a second inquiry.
                if (!((loadingSheet == null || loadingSheet.isAdded()))) {
                    if (loadingSheet != null) {
                        loadingSheet.showLoading();
                    }
                    if (loadingSheet != null) {
                        loadingSheet.show(loadFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    // The authorization token is read before launching and passed into
                    // inquiryPrabayar together with the coroutine's continuation.
                    String token = loadFragment.getAuthViewModel().authorization();
                    // The scope argument is unused; the inquiry runs on the fragment's lifecycle
                    // scope and is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loadFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.inquiryPrabayar(loadFragment, token, continuation));
                }
                return;
        }
    }
}
