/*
 * Routes view clicks for many unrelated screens through one View.OnClickListener: each instance
 * holds three untyped objects plus an integer kind, and onClick casts those objects to the types
 * that kind expects before acting. Several branches follow one pattern. They check that a bottom
 * sheet held by a fragment exists and is not yet added, put it into its loading state, show it
 * through the activity's fragment manager, and then launch a coroutine in the fragment's lifecycle
 * scope. Other branches toggle PIN visibility, reset a photo picker, open a camera screen, flip an
 * alarm or submit the contact form. The objects in first, second and third must have the types the
 * kind casts to, or the click fails with ClassCastException.
 */
package app.ui.bind;

import ads.ActionSuspendLambda;
import ads.PrayerWorkTask;

import app.account.AccountViewModel;

import app.adapters.AlarmAdapter;
import app.adapters.PrayerTimeViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

import app.contact.ContactSubmitJob;
import app.contact.ContactViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import listeners.FragmentCallback;

import app.mainmenu.PinAndCatalogTask;

import app.prepaid.PrabayarDepositSheetOpener;

import app.sheet.HelpCenterSheet;
import app.sheet.InfoSheet;

import v4.AlarmListener;

// One listener class shared by several screens; "kind" selects which click action runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Its type depends on kind. For example, it is a ReportFragment for kind 0, a BooleanRef
     * visibility flag for kinds 7 and 11, and a ContactFormFragment for the default branch.
     */
    public final Object first;
    /**
     * For example, it is the text field a submit branch reads (kinds 0, 6, 8 and 9), or the
     * fragment holding the six PIN inputs for kinds 7 and 11.
     */
    public final Object second;
    /**
     * For example, it is the root view for kinds 0, 8 and 9, and kinds 8 and 9 look up the nominal
     * selector inside it. For kinds 7 and 11 it is the toggle icon.
     */
    public final Object third;
    /**
     * Values 0 to 11 each pick a specific branch in onClick, and every other value falls through
     * to the contact-form submit.
     */
    public final int kind;

    /**
     * The slots are filled in a different order from the parameter list: the fragment goes to
     * first, the text field to second and the view to third. This is the order the kind 0 branch
     * casts them back in. The kind is taken as given.
     */
    public ClickHandler(View view,
                        AuthFragment authFragment,
                        TextInputEditText text,
                        int kind) {
        this.kind = kind;
        this.third = view;
        this.first = authFragment;
        this.second = text;
    }

    /**
     * Fixes kind to 6 and places selector, text field and fragment in the first, second and third
     * slots, the order the kind 6 branch reads them.
     */
    public ClickHandler(CpNominalSelector selector, PurchasePrabayarPostpaidFragment fragment, TextInputEditText text) {
        byte b = 6;
        this.kind = b;
        this.first = selector;
        this.third = fragment;
        this.second = text;
    }

    /**
     * Always selects the alarm branch, kind 1, whatever kind value is passed. It stores holder,
     * adapter and alarm in the order that branch casts them.
     */
    public ClickHandler(PrayerTimeViewHolder holder, AlarmAdapter adapter, Alarm alarm, int kind) {
        this.kind = 1;
        this.first = holder;
        this.second = adapter;
        this.third = alarm;
    }

    /**
     * The caller must pass the three objects in the slot order that the chosen kind casts them
     * back from, because nothing here checks their types.
     */
    public ClickHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs exactly one branch per click and returns. Any Kotlin lateinit field that is still unset
     * surfaces through Intrinsics as UninitializedPropertyAccessException, which stops the click
     * part-way.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ReportFragment fragment = (ReportFragment) this.first;
                    TextInputEditText text = (TextInputEditText) this.second;
                    View rootView = (View) this.third;
                    Fragment sheet = fragment.loadingSheet;
                    // The sheet is shown and the work launched only when fragment.loadingSheet
                    // exists and is not already added. A second tap while the sheet is showing
                    // therefore does nothing, and no second request starts.
                    if (sheet != null && !sheet.isAdded()) {
                        StatusBottomSheet loadingSheet = fragment.loadingSheet;
                        if (loadingSheet != null) {
                            loadingSheet.showLoading();
                        }
                        DialogFragment dialogFragment = fragment.loadingSheet;
                        if (dialogFragment != null) {
                            // The same "sheet_loading" tag is used by kinds 0, 6, 8 and 9, each
                            // with the sheet instance held by its own fragment.
                            dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The lifecycle scope cancels the coroutine when the fragment's lifecycle
                        // is destroyed. ActionSuspendLambda is also launched by kind 9, with
                        // different arguments and 5 instead of 2 in the final position.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ActionSuspendLambda(text, fragment, rootView, null, 2));
                    }
                    return;
                }
            case 1:
                {
                    PrayerTimeViewHolder holder = (PrayerTimeViewHolder) this.first;
                    AlarmAdapter adapter = (AlarmAdapter) this.second;
                    Alarm alarm = (Alarm) this.third;
                    // The checkbox is set from the adapter's alarmActive flag, not from the tap
                    // itself. The listener is then told about this row's alarm. With no listener
                    // set, only the checkbox changes.
                    holder.alarmCheckBox.setChecked(adapter.alarmActive);
                    AlarmListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onAlarmChanged(alarm);
                    }
                    return;
                }
            case 2:
                {
                    Function1 callback = (Function1) this.first;
                    View button = (MaterialButton) this.second;
                    // The dialog is read up front because the sheet is torn down in both paths,
                    // whether or not a callback was supplied.
                    AppCompatDialog dialog = ((StatusBottomSheet) this.third).dialog;
                    if (callback != null) {
                        // Clearing the button's listener first means a second tap that arrives
                        // before dismissal completes finds no listener. It therefore cannot
                        // dismiss the dialog or invoke the callback twice.
                        button.setOnClickListener(null);
                        dialog.dismiss();
                        // The callback receives the dialog only after it has been dismissed.
                        callback.invoke(dialog);
                    } else {
                        button.setOnClickListener(null);
                        dialog.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    CpPrabayarSelector selector = (CpPrabayarSelector) this.first;
                    BooleanRef state = (BooleanRef) this.second;
                    PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.third;
                    // Does nothing when the selector has no fragment manager yet, or when its
                    // bottom sheet is missing or already added. Calling show on an already-added
                    // DialogFragment would throw IllegalStateException.
                    FragmentManager fragmentManager = selector.fragmentManager;
                    if (fragmentManager != null) {
                        Fragment sheet = selector.bottomSheet;
                        if (sheet != null && !sheet.isAdded()) {
                            // When state.element is true, the opening is handed to
                            // PrabayarDepositSheetOpener, with 0 as its first argument, inside a
                            // coroutine. When it is false, operators are loaded into the sheet
                            // synchronously and the sheet is shown under the tag "sheet_deposit".
                            if (state.element) {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrabayarDepositSheetOpener(0, selector, fragmentManager).open(continuation));
                            } else {
                                InfoSheet depositSheet = selector.bottomSheet;
                                if (depositSheet != null) {
                                    Context context = selector.getContext();
                                    // The operators come from the selector's purchase view model
                                    // and are passed in before show is called.
                                    depositSheet.showOperators(context, selector.purchaseViewModel);
                                }
                                DialogFragment dialogFragment = selector.bottomSheet;
                                if (dialogFragment != null) {
                                    dialogFragment.show(fragmentManager, "sheet_deposit");
                                }
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    CpPrabayarSelector selector = (CpPrabayarSelector) this.first;
                    BooleanRef state = (BooleanRef) this.second;
                    // Same flow as kind 3, but for the postpaid fragment. The only other
                    // difference is the 1 passed to PrabayarDepositSheetOpener in place of 0.
                    PurchasePrabayarPostpaidFragment fragment = (PurchasePrabayarPostpaidFragment) this.third;
                    FragmentManager fragmentManager = selector.fragmentManager;
                    if (fragmentManager != null) {
                        Fragment sheet = selector.bottomSheet;
                        if (sheet != null && !sheet.isAdded()) {
                            if (state.element) {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrabayarDepositSheetOpener(1, selector, fragmentManager).open(continuation));
                            } else {
                                InfoSheet depositSheet = selector.bottomSheet;
                                if (depositSheet != null) {
                                    Context context = selector.getContext();
                                    depositSheet.showOperators(context, selector.purchaseViewModel);
                                }
                                DialogFragment dialogFragment = selector.bottomSheet;
                                if (dialogFragment != null) {
                                    dialogFragment.show(fragmentManager, "sheet_deposit");
                                }
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    View button = (MaterialButton) this.first;
                    HelpCenterSheet sheet = (HelpCenterSheet) this.second;
                    String type = (String) this.third;
                    // The button loses its listener immediately, so a double tap cannot start the
                    // camera screen twice.
                    button.setOnClickListener(null);
                    FragmentCallback listener = (FragmentCallback) sheet.adapter;
                    // If the adapter is unset, the click throws
                    // UninitializedPropertyAccessException naming onItemClickListener. Nothing is
                    // launched, but the button is still left without a listener.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        throw null;
                    }
                    VerifyRequestFragment fragment;
                    // The callback's target must be a VerifyRequestFragment. Its activity serves
                    // as the Intent's context, and its cameraLauncher starts CameraActivity.
                    Intent intent = new Intent((fragment = (VerifyRequestFragment) listener.target).requireActivity(), CameraActivity.class);
                    Bundle bundle = new Bundle();
                    // The string from the third slot becomes the "type" extra that CameraActivity
                    // receives.
                    bundle.putString("type", type);
                    intent.putExtras(bundle);
                    fragment.cameraLauncher.launch(intent);
                    // The sheet is dismissed only after the launch call has returned.
                    sheet.dismiss();
                    return;
                }
            case 6:
                {
                    CpNominalSelector selector = (CpNominalSelector) this.first;
                    PurchasePrabayarPostpaidFragment fragment = (PurchasePrabayarPostpaidFragment) this.third;
                    TextInputEditText text = (TextInputEditText) this.second;
                    String nominal = selector.getNominal();
                    // If no nominal has been chosen, the click is ignored entirely: no sheet is
                    // shown and no request is made.
                    if (nominal != null) {
                        // Here the loading sheet lives in the fragment's dataStore field. The same
                        // not-added guard as kind 0 blocks repeat submissions while it is showing.
                        Fragment sheet = fragment.dataStore;
                        if (sheet != null && !sheet.isAdded()) {
                            StatusBottomSheet loadingSheet = fragment.dataStore;
                            if (loadingSheet != null) {
                                loadingSheet.showLoading();
                            }
                            DialogFragment dialogFragment = fragment.dataStore;
                            if (dialogFragment != null) {
                                dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                            // The token and the selected product are captured at click time.
                            // selectedProduct's current value may be null if nothing has been
                            // chosen, and it is passed on unchanged.
                            String authorization = fragment.getAuthViewModel().authorization();
                            Product product = (Product) fragment.getViewModel().selectedProduct.getValue();
                            // Unlike kinds 8 and 9, this branch does not make the sheet's dialog
                            // non-cancelable before showing it.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PrayerWorkTask(fragment, authorization, text, nominal, product, null, 1));
                        }
                    }
                    return;
                }
            case 7:
                {
                    BooleanRef state = (BooleanRef) this.first;
                    SignPinFragment fragment = (SignPinFragment) this.second;
                    ImageView toggleIcon = (ImageView) this.third;
                    // When state.element is true, the branch sets it to false, masks all six
                    // inputs with PasswordTransformationMethod and shows ic_perlihatkan. When it
                    // is false, the branch sets it to true, clears the masking and shows
                    // ic_sembunyikan.
                    if (state.element) {
                        state.element = false;
                        TextView editText1 = fragment.pinInput1;
                        // Each input is a Kotlin lateinit view. An unset input throws
                        // UninitializedPropertyAccessException with its editTextNumber name, and
                        // the inputs after it keep their previous masking.
                        if (editText1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        editText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText2 = fragment.pinInput2;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                            throw null;
                        }
                        editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText3 = fragment.pinInput3;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                            throw null;
                        }
                        editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText4 = fragment.pinInput4;
                        if (editText4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                        editText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText5 = fragment.pinInput5;
                        if (editText5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                            throw null;
                        }
                        editText5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText6 = fragment.pinInput6;
                        if (editText6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                            throw null;
                        }
                        editText6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        toggleIcon.setImageResource(R.drawable.ic_perlihatkan);
                    } else {
                        state.element = true;
                        TextView editText1 = fragment.pinInput1;
                        if (editText1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        // A null transformation method makes the field display its raw characters.
                        editText1.setTransformationMethod(null);
                        TextView editText2 = fragment.pinInput2;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                            throw null;
                        }
                        editText2.setTransformationMethod(null);
                        TextView editText3 = fragment.pinInput3;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                            throw null;
                        }
                        editText3.setTransformationMethod(null);
                        TextView editText4 = fragment.pinInput4;
                        if (editText4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                        editText4.setTransformationMethod(null);
                        TextView editText5 = fragment.pinInput5;
                        if (editText5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                            throw null;
                        }
                        editText5.setTransformationMethod(null);
                        TextView editText6 = fragment.pinInput6;
                        if (editText6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                            throw null;
                        }
                        editText6.setTransformationMethod(null);
                        toggleIcon.setImageResource(R.drawable.ic_sembunyikan);
                    }
                    return;
                }
            case 8:
                {
                    View rootView = (View) this.third;
                    TransferBankFragment fragment = (TransferBankFragment) this.first;
                    AppCompatEditText editText = (TextInputEditText) this.second;
                    // The nominal comes from the CpNominalSelector with id nominal inside the root
                    // view. A null selection is sent as "0".
                    String selectedNominal = ((CpNominalSelector) rootView.findViewById(R.id.nominal)).getNominal();
                    String nominal = selectedNominal == null ? "0" : selectedNominal;
                    // String.valueOf turns a null Editable into the four-character string "null".
                    String inputText = String.valueOf(editText.getText());
                    Fragment sheet = fragment.loadingSheet;
                    if (sheet != null && !sheet.isAdded()) {
                        StatusBottomSheet loadingSheet = fragment.loadingSheet;
                        if (loadingSheet != null) {
                            loadingSheet.showLoading();
                        }
                        DialogFragment dialogFragment = fragment.loadingSheet;
                        if (dialogFragment != null) {
                            // getDialog() is null until the DialogFragment has created its dialog,
                            // and the sheet is not added at this point. The cancelable flag is
                            // therefore set only when a dialog object already exists.
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                        }
                        DialogFragment shownSheet = fragment.loadingSheet;
                        if (shownSheet != null) {
                            shownSheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The token is read at click time, before the coroutine starts.
                        // PinAndCatalogTask receives it together with the nominal and the field
                        // text.
                        String authorization = fragment.getAuthViewModel().authorization();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(fragment, nominal, inputText, authorization, null, 7));
                    }
                    return;
                }
            case 9:
                {
                    View rootView = (View) this.third;
                    TransferSesamaFragment fragment = (TransferSesamaFragment) this.first;
                    AppCompatEditText editText = (TextInputEditText) this.second;
                    // Unlike kind 8, a null nominal is not replaced with "0": String.valueOf turns
                    // it into the text "null".
                    String nominal = String.valueOf(((CpNominalSelector) rootView.findViewById(R.id.nominal)).getNominal());
                    String inputText = String.valueOf(editText.getText());
                    Fragment sheet = fragment.loadingSheet;
                    if (sheet != null && !sheet.isAdded()) {
                        StatusBottomSheet loadingSheet = fragment.loadingSheet;
                        if (loadingSheet != null) {
                            loadingSheet.showLoading();
                        }
                        DialogFragment dialogFragment = fragment.loadingSheet;
                        if (dialogFragment != null) {
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                        }
                        DialogFragment shownSheet = fragment.loadingSheet;
                        if (shownSheet != null) {
                            shownSheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // This is the same ActionSuspendLambda class as kind 0. Here it receives
                        // the fragment, the field text and the nominal, with 5 in the final
                        // position.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                                (Function2) new ActionSuspendLambda((Object) fragment, (Object) inputText, (Object) nominal, (Continuation) null, 5));
                    }
                    return;
                }
            case 10:
                {
                    AccountOutletFragment fragment = (AccountOutletFragment) this.first;
                    View removeButton = (ImageButton) this.second;
                    View clearButton = (ImageButton) this.third;
                    // Resets the outlet photo picker to empty. The image is cleared, the stored
                    // file is dropped, the camera prompt is shown, both action buttons are hidden
                    // and isImageEmpty is set to true.
                    ImageView outletImage = fragment.outletImage;
                    if (outletImage != null) {
                        outletImage.setImageDrawable(null);
                    }
                    fragment.imageFile = null;
                    ImageView cameraIcon = fragment.cameraIcon;
                    if (cameraIcon != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so the hidden buttons take no
                        // layout space.
                        cameraIcon.setVisibility(0);
                    }
                    // Only the remove button is null-checked. The clear button in the third slot
                    // must be non-null.
                    if (removeButton != null) {
                        removeButton.setVisibility(8);
                    }
                    clearButton.setVisibility(8);
                    fragment.isImageEmpty = true;
                    return;
                }
            case 11:
                {
                    BooleanRef state = (BooleanRef) this.first;
                    AccountPinSetFragment fragment = (AccountPinSetFragment) this.second;
                    ImageView toggleIcon = (ImageView) this.third;
                    if (state.element) {
                        state.element = false;
                        TextView editText1 = fragment.pinInput1;
                        if (editText1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        editText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText2 = fragment.pinInput2;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                            throw null;
                        }
                        editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText3 = fragment.pinInput3;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                            throw null;
                        }
                        editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText4 = fragment.pinInput4;
                        if (editText4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                        editText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText5 = fragment.pinInput5;
                        if (editText5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                            throw null;
                        }
                        editText5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        TextView editText6 = fragment.pinInput6;
                        if (editText6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                            throw null;
                        }
                        editText6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        toggleIcon.setImageResource(R.drawable.ic_perlihatkan);
                    } else {
                        state.element = true;
                        TextView editText1 = fragment.pinInput1;
                        if (editText1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        editText1.setTransformationMethod(null);
                        TextView editText2 = fragment.pinInput2;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                            throw null;
                        }
                        editText2.setTransformationMethod(null);
                        TextView editText3 = fragment.pinInput3;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                            throw null;
                        }
                        editText3.setTransformationMethod(null);
                        TextView editText4 = fragment.pinInput4;
                        if (editText4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                        editText4.setTransformationMethod(null);
                        TextView editText5 = fragment.pinInput5;
                        if (editText5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                            throw null;
                        }
                        editText5.setTransformationMethod(null);
                        TextView editText6 = fragment.pinInput6;
                        if (editText6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                            throw null;
                        }
                        editText6.setTransformationMethod(null);
                        toggleIcon.setImageResource(R.drawable.ic_sembunyikan);
                    }
                    return;
                }
            default:
                {
                    // This branch runs for any kind outside 0 to 11.
                    ContactFormFragment fragment = (ContactFormFragment) this.first;
                    AppCompatEditText subjectText = (TextInputEditText) this.second;
                    AppCompatEditText messageText = (TextInputEditText) this.third;
                    ContactViewModel viewModel = fragment.getViewModel10();
                    AccountViewModel accountViewModel = fragment.getAuthViewModel();
                    // The form's mode is read from the fragment and sent along with both field
                    // texts. A null Editable becomes the string "null".
                    int mode = fragment.mode;
                    String subject = String.valueOf(subjectText.getText());
                    String message = String.valueOf(messageText.getText());
                    // The loading flag is raised and the previous message cleared before the job
                    // starts, so observers see the busy state first.
                    viewModel.loading.setValue(Boolean.TRUE);
                    viewModel.messageData.setValue("");
                    ContactSubmitJob contactSubmitJob = new ContactSubmitJob(accountViewModel, viewModel, mode, subject, message);
                    // The job runs in the view model's scope rather than the fragment's. The
                    // submission keeps running if the fragment is destroyed and is cancelled only
                    // when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> contactSubmitJob.run(continuation));
                    return;
                }
        }
    }
}
