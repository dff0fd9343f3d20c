/*
 * Routes click events from many screens through one View.OnClickListener type: each instance is
 * built with an integer action and a target object, and onClick switches on that integer to run
 * one small handler against the target. The target is cast to the type the chosen case expects, so
 * whoever creates a listener must pair each action with a matching target. Handlers act directly
 * on views and dialogs, navigate with the Navigation component, start activity-result launchers,
 * or launch a coroutine that calls into ActionContinuation or RegisterOtpSuspendKt. An instance
 * holds no state beyond its two final fields.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
*/
import android.view.View;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import android.widget.EditText;
*/
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.lifecycle.r0_2;
*/
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.AccountViewModel;
import app.adapters2.MultiTypeAdapter;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;
import app.auth.challenge.AuthChallengeViewModel;
import app.auth.challenge.ChallengeViewModel;
import app.auth.challenge.ReferralForm;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import app.auth.challenge.RegisterOtpSuspend;
import dialog.SheetDialog;
*/
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.input.InputWatcher;
import app.mainmenu.CategoryCallback;
import app.payment.NetworkConfig;
import app.purchase.PrabayarPurchaseCallback;
import app.purchase.PurchaseViewModel;
import app.sheet.InfoSheet;
import app.sheet.TransactionSheet;
import app.sign.hilt.SignSharedViewModel;
import app.account2.StatusBottomSheet;
import app.tasks.ActionContinuation;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbarBranding;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.auth.challenge.RegisterOtpSuspendKt;

// Shared click listener; the action index selects which handler runs on the target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Any value without a case, for example a negative one or one
     * above 26, leaves the switch untouched and the click has no effect.
     */
    public final int action;
    /**
     * The object the selected case works on. Its runtime type must be the one that case casts to,
     * such as DownlineWithdrawFragment for 0 or an Activity for 8; any other pairing makes onClick
     * throw ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched action and target pair only shows up when the view
     * is clicked.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is used only by cases 13 and 14, which hand it to PrinterActivity;
        // every other case works on the target alone.
        int action = this.action;
        Object obj = this.target;
        // Each case ends with return, so exactly one handler runs per click and no case falls
        // through into the next.
        switch (action) {
            case 0:
                {
                    // getActivity returns null once the fragment is detached, so a late click
                    // after the screen has gone is ignored rather than crashing.
                    ComponentActivity activity = ((DownlineWithdrawFragment) obj).getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            // Going through the dispatcher instead of finishing the activity lets
                            // enabled OnBackPressedCallbacks handle the press before the default
                            // back behaviour.
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            // The target here is the BottomSheetDialog itself rather than a fragment that owns
            // one.
            case 1:
                ((BottomSheetDialog) obj).dismiss();
                return;
            case 2:
                {
                    DownlineKomisiFragment fragment = (DownlineKomisiFragment) obj;
                    DownlineViewModel downlineViewModel = (DownlineViewModel) fragment.viewModelHolder.getValue();
                    // The stored number is used as the last loaded page. With a value of 2,
                    // loadKomisi is asked for page 3. A null value means no page has been recorded
                    // yet, and the click then does nothing.
                    Number currentPage = downlineViewModel.selectedTabId;
                    if (currentPage != null) {
                        int page = currentPage.intValue();
                        downlineViewModel.loadKomisi(fragment.getAccountViewModel(), page + 1);
                    }
                    return;
                }
            case 3:
                {
                    // popBackStack returns true when the splash is on the back stack and removes
                    // everything above it. Passing false as the inclusive flag keeps the splash
                    // itself as the visible destination.
                    Fragment pageErrorFragment = (PageErrorFragment) obj;
                    // Opened by the splash (the start's config not stored yet): back to the splash,
                    // which fetches the config again and hands on as a start does.
                    if (NavHostFragment.findNavController(pageErrorFragment).popBackStack(R.id.splashScreenFragment, false)) {
                        return;
                    }
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached. The context is taken now, on the main thread, and handed to the
                    // coroutine.
                    Context context = pageErrorFragment.requireContext();
                    // Reached only when the splash is not on the back stack. The coroutine runs in
                    // the fragment's lifecycle scope, so it is cancelled if the fragment is
                    // destroyed first. refreshProfile receives both the fragment and the captured
                    // context.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pageErrorFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.refreshProfile((PageErrorFragment) pageErrorFragment, context, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
            /* Left out: MaterialDatePicker's own click listener (Material internals) merged here by R8; nothing in the app makes kind 4.
            case 4:
                ((com.google.android.material.datepicker.p_2) obj).d0();
                throw null;
            */
            case 5:
                {
                    RadioFragment radioFragment = (RadioFragment) obj;
                    ImageView imageView = radioFragment.playStopImage;
                    // A null view reference means the lateinit view was never bound. The handler
                    // then throws UninitializedPropertyAccessException naming the property instead
                    // of hitting a NullPointerException.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageview_play_stop");
                        throw null;
                    }
                    // The handler always sets the pause icon and reads no playing state, so
                    // repeated clicks leave the same icon. The null theme argument resolves the
                    // drawable without a theme.
                    imageView.setImageDrawable(radioFragment.getResources().getDrawable(R.drawable.ic_pause, null));
                    return;
                }
            // The sheet's dialog field is dismissed directly, as case 15 does for InfoSheet, while
            // case 16 calls dismiss on the TransactionSheet itself.
            case 6:
                ((StatusBottomSheet) obj).dialog.dismiss();
                return;
            case 7:
                {
                    CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) obj;
                    FragmentManager fragmentManager = cpPascabayarSelector.fragmentManager;
                    // Nothing happens until the selector has both a fragment manager and a bottom
                    // sheet; either field may still be null at click time.
                    if (fragmentManager != null) {
                        Fragment sheetFragment = cpPascabayarSelector.bottomSheet;
                        // isAdded guards against a second show while the sheet is already
                        // attached, because adding an already-added fragment through
                        // DialogFragment.show throws IllegalStateException.
                        if (sheetFragment != null && !sheetFragment.isAdded()) {
                            InfoSheet infoSheet = cpPascabayarSelector.bottomSheet;
                            if (infoSheet != null) {
                                Context context = cpPascabayarSelector.getContext();
                                PurchaseViewModel purchaseViewModel = cpPascabayarSelector.purchaseViewModel;
                                BottomSheetDialog dialog = infoSheet.dialog;
                                // The dialog's content view is replaced on every show. The views
                                // looked up below, and the adapter and observer built for them,
                                // are therefore new each time the sheet opens.
                                dialog.setContentView(R.layout.df_sheet_pascabayar);
                                TextView textView = (TextView) dialog.findViewById(R.id.dialog_title);
                                if (textView != null) {
                                    textView.setText("Pilih Operator");
                                }
                                // findViewById returns null when the layout lacks an id, which is
                                // why each view found here is checked before use.
                                TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(R.id.pencarian_label);
                                TextInputEditText textInputEditText = (TextInputEditText) dialog.findViewById(R.id.pencarian_text);
                                if (textInputEditText != null) {
                                    textInputEditText.setTypeface(NetworkConfig.getTypeface(context));
                                }
                                if (textInputLayout != null) {
                                    // 8 is View.GONE, so the search label is removed from the
                                    // layout. The text watcher below is still attached to the edit
                                    // text inside it.
                                    textInputLayout.setVisibility(8);
                                }
                                if (textInputEditText != null) {
                                    textInputEditText.addTextChangedListener(new InputWatcher(2, infoSheet));
                                }
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.loader);
                                MultiCallback multiCallback = new MultiCallback(10, infoSheet);
                                // The adapter is stored in the sheet's cardView field before it is
                                // attached to the list, so it exists even when the list view is
                                // missing.
                                infoSheet.cardView = new MultiTypeAdapter(multiCallback, 0);
                                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.list_method);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter((MultiTypeAdapter) infoSheet.cardView);
                                }
                                // Without a purchase view model, or with a null transactions
                                // LiveData, the sheet still opens but no observer is registered to
                                // feed it.
                                if (purchaseViewModel != null) {
                                    androidx.lifecycle.LiveData transactions = purchaseViewModel.transactions;
                                    if (transactions != null) {
                                        UiBindingLambda binding = new UiBindingLambda(infoSheet, textInputLayout, lottieAnimationView, 8);
                                        transactions.observeForever(new FunctionDelegateObserver(binding, 9));
                                    }
                                }
                            }
                            // The field is read again for show. The tag sheet_pascabayar is the
                            // name under which the fragment manager records the sheet.
                            DialogFragment dialogFragment = cpPascabayarSelector.bottomSheet;
                            if (dialogFragment != null) {
                                dialogFragment.show(fragmentManager, "sheet_pascabayar");
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Closes the target activity outright, unlike case 9, which goes through the
                    // back-pressed dispatcher.
                    Activity activity = (Activity) obj;
                    activity.finish();
                    return;
                }
            case 9:
                {
                    // Unlike case 0, there is no null check. The target is the activity itself,
                    // and ComponentActivity declares its dispatcher non-null.
                    ComponentActivity activity = (FragmentActivity) obj;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 10:
                {
                    CpToolbarBranding cpToolbarBranding = (CpToolbarBranding) obj;
                    // 0 is the value of View.VISIBLE, so the help-center page opens only while the
                    // field holds it. Any other value, such as 8, makes the click a no-op.
                    if (cpToolbarBranding.helpCenterVisibility == 0) {
                        Context context = cpToolbarBranding.getContext();
                        Intent intent = new Intent(context, LinksActivity.class);
                        // The page to open is passed as the page extra, and LinksActivity is
                        // started from the toolbar's own context.
                        intent.putExtra("page", "app://contact");
                        cpToolbarBranding.getContext().startActivity(intent);
                    }
                    return;
                }
            case 11:
                {
                    // The dialog is a lateinit value shared through a Kotlin reference holder.
                    Object dialogHolder = ((Ref.ObjectRef) obj).element;
                    // A dialog that was never assigned raises UninitializedPropertyAccessException
                    // naming dialog, rather than a failed cast or a NullPointerException.
                    if (dialogHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) dialogHolder).show();
                    return;
                }
            case 12:
                {
                    InformationFragment informationFragment = (InformationFragment) obj;
                    CategoryCallback categoryCallback = informationFragment.getViewModel();
                    // Same paging step as case 2, on a different view model. A currentPage of 1
                    // requests page 2, and a null currentPage means no request is made.
                    Number currentPage = categoryCallback.currentPage;
                    if (currentPage != null) {
                        int page = currentPage.intValue();
                        categoryCallback.loadPage(informationFragment.getAccountViewModel(), page + 1);
                    }
                    return;
                }
            case 13:
                // PrinterActivity's static helpers receive the clicked view. Case 13's target is
                // the switch to toggle, while case 14's is the activity.
                PrinterActivity.toggleChecked((SwitchCompat) obj, v);
                return;
            case 14:
                PrinterActivity.onPrintClicked((PrinterActivity) obj, v);
                return;
            case 15:
                ((InfoSheet) obj).dialog.dismiss();
                return;
            case 16:
                ((TransactionSheet) obj).dismiss();
                return;
            // Passes TRUE to the purchase callback; what that value selects is decided inside
            // PrabayarPurchaseCallback.
            case 17:
                ((PrabayarPurchaseCallback) obj).invoke(Boolean.TRUE);
                return;
            case 18:
                ((DetailPurchaseFragment) obj).sendPurchaseRequest();
                return;
            case 19:
                {
                    PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) obj;
                    // 0 is PackageManager.PERMISSION_GRANTED. With contacts access already
                    // granted, the contact picker opens at once. Otherwise only the permission
                    // request is made, and this click does not open the picker.
                    if (ContextCompat.checkSelfPermission(purchasePrabayarPostpaidFragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                        // ACTION_PICK on the phone content URI limits the picker to contact phone
                        // entries. The chosen entry comes back through the launcher's result
                        // callback.
                        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        ActivityResultLauncher resultLauncher = purchasePrabayarPostpaidFragment.getViewModel().contactPickerLauncher;
                        // Both launchers are read from the view model and may be null, in which
                        // case the click does nothing.
                        if (resultLauncher != null) {
                            resultLauncher.launch(intent);
                        }
                    } else {
                        ActivityResultLauncher permissionLauncher = purchasePrabayarPostpaidFragment.getViewModel().contactsPermissionLauncher;
                        if (permissionLauncher != null) {
                            permissionLauncher.launch("android.permission.READ_CONTACTS");
                        }
                    }
                    return;
                }
            case 20:
                {
                    SignInPassFragment signInPassFragment = (SignInPassFragment) obj;
                    // A missing password input throws before anything changes. A missing answer
                    // input throws after the password's validation has already been cleared, and
                    // no request is sent in either case.
                    CpInputEditText passwordInput = signInPassFragment.passwordInput;
                    if (passwordInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextPass");
                        throw null;
                    }
                    passwordInput.clearValidation();
                    CpInputEditText answerInput = signInPassFragment.answerInput;
                    if (answerInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextAnswer");
                        throw null;
                    }
                    answerInput.clearValidation();
                    ChallengeViewModel challengeViewModel = signInPassFragment.getViewModel();
                    AccountViewModel accountViewModel = signInPassFragment.getAccountViewModel();
                    // The loading flag is set on the main thread before the coroutine starts. The
                    // coroutine runs in the view model's scope, so it is cancelled when that view
                    // model is cleared, not when the fragment's view goes away.
                    challengeViewModel.get_loading().setValue(Boolean.TRUE);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(challengeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.requestRegisterOtp(challengeViewModel, accountViewModel, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
            case 21:
                {
                    SignUpFragment signUpFragment = (SignUpFragment) obj;
                    // The current client is read from the auth view model's LiveData and changed
                    // in place. Each of the four fields is copied only when both the client and
                    // its user info are non-null. For example, if getUserInfo returns null, none
                    // of the name, phone, email or referrer values are stored, yet setClient below
                    // still runs.
                    ApplicationClient applicationClient = (ApplicationClient) signUpFragment.getAuthViewModel().getClientLiveData().getValue();
                    if (applicationClient != null) {
                        UserClient userInfo = applicationClient.getUserInfo();
                        if (userInfo != null) {
                            // Each LiveData value is cast to String and may be null; a null is
                            // passed to the setter unchanged.
                            userInfo.setUsername((String) signUpFragment.getSignUpViewModel().fullName.getValue());
                        }
                    }
                    if (applicationClient != null) {
                        UserClient userInfo = applicationClient.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setPhoneNumber((String) signUpFragment.getSignUpViewModel().phoneNumber.getValue());
                        }
                    }
                    if (applicationClient != null) {
                        UserClient userInfo = applicationClient.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setEmail((String) signUpFragment.getSignUpViewModel().email.getValue());
                        }
                    }
                    if (applicationClient != null) {
                        UserClient userInfo = applicationClient.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setReferred_by((String) signUpFragment.getSignUpViewModel().referrerCode.getValue());
                        }
                    }
                    // setClient runs even when the client is null, so the account view model
                    // receives whatever the auth view model held.
                    signUpFragment.getAccountViewModel().setClient(applicationClient);
                    CpInputEditText nameInput = signUpFragment.nameInput;
                    if (nameInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextName");
                        throw null;
                    }
                    // The four inputs are cleared in the order name, phone, email, referral. An
                    // unbound input throws, which leaves the later inputs uncleared and the
                    // request unsent.
                    nameInput.clearValidation();
                    CpInputEditText phoneNumberInput = signUpFragment.phoneNumberInput;
                    if (phoneNumberInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                        throw null;
                    }
                    phoneNumberInput.clearValidation();
                    CpInputEditText emailInput = signUpFragment.emailInput;
                    if (emailInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                        throw null;
                    }
                    emailInput.clearValidation();
                    CpInputEditText referralInput = signUpFragment.referralInput;
                    if (referralInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextReferral");
                        throw null;
                    }
                    referralInput.clearValidation();
                    ReferralForm referralForm = signUpFragment.getSignUpViewModel();
                    AccountViewModel accountViewModel = signUpFragment.getAccountViewModel();
                    // loading is set and the previous error message is cleared before createPin
                    // runs, so a message from an earlier attempt is not left showing during this
                    // one.
                    referralForm.loading.setValue(Boolean.TRUE);
                    referralForm.errorMessage.setValue(null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(referralForm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.createPin(referralForm, accountViewModel, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
            case 22:
                {
                    SignUpPassFragment signUpPassFragment = (SignUpPassFragment) obj;
                    // Only the password is copied here, from the password field's text. The client
                    // is left untouched when it or its user info is null.
                    ApplicationClient applicationClient = (ApplicationClient) signUpPassFragment.getAuthViewModel().getClientLiveData().getValue();
                    if (applicationClient != null) {
                        UserClient userInfo = applicationClient.getUserInfo();
                        if (userInfo != null) {
                            androidx.appcompat.widget.AppCompatEditText passwordField = signUpPassFragment.password;
                            if (passwordField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("password");
                                throw null;
                            }
                            userInfo.setPassword(String.valueOf(passwordField.getText()));
                        }
                    }
                    signUpPassFragment.getAccountViewModel().setClient(applicationClient);
                    // Intrinsics.areEqual treats a null reset state as not TRUE. A null client or
                    // a null flag therefore takes the else branch, which navigates to the PIN
                    // screen.
                    if (applicationClient != null && Intrinsics.areEqual(applicationClient.getResetState(), Boolean.TRUE)) {
                        Fragment loadingFragment = signUpPassFragment.loadingDialog;
                        // The loading sheet is shown and verifyLogin launched only when the sheet
                        // exists and is not already added. A second tap while it is showing
                        // therefore starts no second login.
                        if (loadingFragment != null && !loadingFragment.isAdded()) {
                            StatusBottomSheet statusBottomSheet = signUpPassFragment.loadingDialog;
                            if (statusBottomSheet != null) {
                                statusBottomSheet.showLoading();
                            }
                            DialogFragment loadingSheet = signUpPassFragment.loadingDialog;
                            if (loadingSheet != null) {
                                loadingSheet.show(signUpPassFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                            // Runs in the fragment's lifecycle scope, so it is cancelled if the
                            // fragment is destroyed before it finishes.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(signUpPassFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.verifyLogin(signUpPassFragment, (kotlin.coroutines.Continuation) continuation));
                        }
                    } else {
                        ((SignSharedViewModel) signUpPassFragment.appViewModel.getValue()).token = "confirm";
                        // Before navigating, the shared sign view model's token is set to confirm.
                        // The PIN screen then receives the origin signUpPass and the fragment's
                        // accessToken, which may be null, in its argument bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "signUpPass");
                        bundle.putString("accessToken", signUpPassFragment.accessToken);
                        NavHostFragment.findNavController(signUpPassFragment)
                                .navigate(R.id.action_signPassFragment_to_signPinFragment, bundle, null);
                    }
                    return;
                }
            case 23:
                {
                    SignUpVerifyMethodFragment signUpVerifyMethodFragment = (SignUpVerifyMethodFragment) obj;
                    AuthChallengeViewModel authChallengeViewModel = signUpVerifyMethodFragment.getViewModel();
                    AccountViewModel accountViewModel = signUpVerifyMethodFragment.getAccountViewModel();
                    // Same pattern as case 20: the loading flag goes up first, then
                    // verifyRegisterOtp runs in the view model's scope together with the account
                    // view model.
                    authChallengeViewModel.getLoadingInput().setValue(Boolean.TRUE);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authChallengeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterOtpSuspendKt.verifyRegisterOtp(authChallengeViewModel, accountViewModel, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
            case 24:
                {
                    // Cases 24 and 26 open the same history destination and differ only in
                    // typeTransfer: sendmoney here and app in case 26.
                    NavController navController = NavHostFragment.findNavController((TransferBankFragment) obj);
                    Bundle bundle = new Bundle();
                    bundle.putString("typeTransfer", "sendmoney");
                    navController.navigate(R.id.action_transferFragment_to_transferHistoryFragment, bundle, null);
                    return;
                }
            // Only tells the detail fragment to show its loading sheet; any work that follows
            // happens inside TransferDetailFragment.
            case 25:
                ((TransferDetailFragment) obj).showLoadingSheet();
                return;
            case 26:
                {
                    NavController navController = NavHostFragment.findNavController((TransferSesamaFragment) obj);
                    Bundle bundle = new Bundle();
                    bundle.putString("typeTransfer", "app");
                    navController.navigate(R.id.action_transferFragment_to_transferHistoryFragment, bundle, null);
                    return;
                }
            /* Left out: the end-icon delegates of Material's TextInputLayout (package-private internals) merged here by R8; nothing in the app makes these kinds.
            case 27:
                {
                    ra.d_2 clearTextDelegate = (ra.d_2) obj;
                    // Without an edit text, neither the clear nor p() runs.
                    EditText editText = clearTextDelegate.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearTextDelegate.p();
                    }
                    return;
                }
            case 28:
                ((ra.k_2) obj).t();
                return;
            default:
                {
                    ra.v_2 passwordToggleDelegate = (ra.v_2) obj;
                    TextView textView = passwordToggleDelegate.f;
                    if (textView != null) {
                        // The cursor position is read before the transformation method changes and
                        // is put back afterwards. A value of -1 means there is no selection, so it
                        // is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView currentView = passwordToggleDelegate.f;
                        // A view that uses PasswordTransformationMethod counts as hidden, and the
                        // toggle then shows the text. Any other method, including none, switches
                        // it back to hidden.
                        boolean passwordHidden = currentView != null
                                && currentView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        TextView targetView = passwordToggleDelegate.f;
                        if (passwordHidden) {
                            targetView.setTransformationMethod(null);
                        } else {
                            targetView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordToggleDelegate.f.setSelection(selectionEnd);
                        }
                        // p() runs only after the transformation and selection are updated, and
                        // only when the text view exists.
                        passwordToggleDelegate.p();
                    }
                    return;
                }
            */
        }
    }
}
