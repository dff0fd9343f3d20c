/*
 * Handles clicks for several unrelated screens in one listener. The mode chosen at construction
 * picks a branch, and four untyped slots carry that branch's views, fragments or sheets, which it
 * casts on each click. The branches read text from input fields and then do one of four things:
 * hand the text to a callback stored on a TransactionSheet, start a coroutine on a fragment's
 * lifecycle scope behind a loading sheet, reuse or open a Bluetooth printer connection, or fill
 * and show a deposit confirmation sheet.
 */
package app.sheet;

import kotlin.collections.CollectionsKt;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.account2.StatusBottomSheet;
import app.adapters2.DetailAdapter;
import com.bumptech.glide.request.RequestOptions;
import app.mainmenu.PinAndCatalogTask;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import callbacks.SheetCallback;
import ads.PrayerWorkTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import receipt.PrinterDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;

import java.util.ArrayList;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector. 0 submits PIN and memo. 1 launches a PrayerWorkTask for
     * DownlineWithdrawFragment. 2 selects the saved printer. 3 and 4 launch a PinAndCatalogTask
     * for AccountMarkupReferralFragment and AccountQuestionFragment. Every other value, negative
     * ones included, runs the deposit confirmation in the default branch.
     */
    public final int mode;
    /**
     * The four slots are typed Object and cast inside onClick. Objects of the wrong type for the
     * chosen mode only surface as a ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TextView textView;
        switch (this.mode) {
            case 0:
                // Expects first a MaterialButton, second the memo field (which may be null), third
                // the TransactionSheet and fourth a String, which becomes submitPin's first
                // argument.
                MaterialButton positifButton = (MaterialButton) this.first;
                TransactionSheet sheet = (TransactionSheet) this.third;
                TextInputEditText textInputEditText = (TextInputEditText) this.second;
                String str = (String) this.fourth;
                // The listener is cleared before anything else, so further taps on this button
                // reach no handler while the sheet closes.
                positifButton.setOnClickListener(null);
                AppCompatEditText pinField = (TextInputEditText) sheet.dialog.findViewById(R.id.pin);
                String memo = "";
                Editable pinText;
                String pass;
                // Any missing link (no pin view, no text) falls back to an empty PIN rather than
                // throwing; the memo below gets the same treatment.
                if (pinField == null || (pinText = pinField.getText()) == null || (pass = pinText.toString()) == null) {
                    pass = "";
                }
                if (textInputEditText != null) {
                    Editable memoText = textInputEditText.getText();
                    if (memoText != null) {
                        String memoValue = memoText.toString();
                        if (memoValue != null) {
                            memo = memoValue;
                        }
                    }
                }
                // The sheet's methodAdapter serves as the order callback, and the sheet is
                // dismissed only after submitPin returns.
                ProductOrderListener productOrderListener = (ProductOrderListener) sheet.methodAdapter;
                if (productOrderListener != null) {
                    productOrderListener.submitPin(str, memo, pass);
                    sheet.dismiss();
                    return;
                }
                // A null methodAdapter ends in Kotlin's UninitializedPropertyAccessException
                // naming onItemClickListener. The button listener is already cleared at this
                // point.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            case 1:
                TransactionSheet sheet2 = (TransactionSheet) this.third;
                String str3 = (String) this.fourth;
                TextInputEditText textInputEditText2 = (TextInputEditText) this.second;
                MaterialButton positifButton2 = (MaterialButton) this.first;
                // Unlike mode 0, a missing callback is tolerated here. The task is skipped, but
                // the listener is still cleared and the dialog closed below.
                SheetCallback withdrawPresenter = (SheetCallback) sheet2.methodAdapter;
                if (withdrawPresenter != null) {
                    // String.valueOf on a null Editable yields the text "null". An absent field or
                    // absent text therefore sends that four-letter string, not an empty one.
                    String value = String.valueOf(textInputEditText2 != null ? textInputEditText2.getText() : null);
                    DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) withdrawPresenter.view;
                    // The task is launched only when the loading sheet exists and is not already
                    // added, so a tap while it is showing starts no second request.
                    if (downlineWithdrawFragment.loadingSheet != null && !downlineWithdrawFragment.loadingSheet.isAdded()) {
                        StatusBottomSheet statusBottomSheet = downlineWithdrawFragment.loadingSheet;
                        if (statusBottomSheet != null) {
                            statusBottomSheet.showLoading();
                        }
                        androidx.fragment.app.DialogFragment loadingDialog = downlineWithdrawFragment.loadingSheet;
                        if (loadingDialog != null) {
                            loadingDialog.show(downlineWithdrawFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The PrayerWorkTask runs on the fragment's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed. It receives the fragment,
                        // the String from fourth and the entered value.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(downlineWithdrawFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2) new PrayerWorkTask((Object) downlineWithdrawFragment, (Object) str3, (Object) value, (Continuation) null, 0));
                    }
                }
                positifButton2.setOnClickListener(null);
                // Closes the sheet's dialog directly, rather than calling the sheet's dismiss() as
                // mode 0 does.
                sheet2.dialog.dismiss();
                return;
            case 2:
                // Expects first the PrinterDialog, second and fourth the TextViews for device name
                // and address, and third the PrinterActivity whose preferences hold the saved
                // address.
                PrinterDialog printerDialog = (PrinterDialog) this.first;
                PrinterActivity printer = (PrinterActivity) this.third;
                TextView txvDeviceName = (TextView) this.second;
                TextView txvDeviceAddress = (TextView) this.fourth;
                // Reads key printAddress from the private (mode 0) preference file print. With no
                // saved address the click does nothing at all.
                String printAddress = printer.getSharedPreferences("print", 0).getString("printAddress", null);
                if (printAddress != null) {
                    BluetoothDevice bluetoothDevice = null;
                    BluetoothAdapter bluetoothAdapter = printerDialog.bluetoothAdapter;
                    if (bluetoothAdapter != null) {
                        // Without a Bluetooth adapter the device stays null. That null still
                        // overwrites selectedDevice, and the label update is skipped.
                        bluetoothDevice = bluetoothAdapter.getRemoteDevice(printAddress);
                    }
                    printerDialog.selectedDevice = bluetoothDevice;
                    if (bluetoothDevice != null) {
                        txvDeviceName.setText(bluetoothDevice.getName());
                        txvDeviceAddress.setText(bluetoothDevice.getAddress());
                    }
                    BluetoothSocket bluetoothSocket = printerDialog.socket;
                    // An open socket is reused only if it is connected and belongs to the device
                    // just selected. Intrinsics.areEqual treats two nulls as equal and otherwise
                    // uses equals. Any other case, such as a different saved address, opens a new
                    // connection.
                    if (bluetoothSocket != null && bluetoothSocket.isConnected() && kotlin.jvm.internal.Intrinsics.areEqual(printerDialog.lastDevice, printerDialog.selectedDevice)) {
                        BluetoothDevice bluetoothDevice2 = printerDialog.selectedDevice;
                        if (bluetoothDevice2 != null) {
                            PrinterActivity printerActivity = printerDialog.printerActivity;
                            if (printerActivity != null) {
                                // Reports the existing connection through the dialog's
                                // printerActivity without reconnecting.
                                printerActivity.onDeviceConnected(bluetoothDevice2);
                            }
                        }
                    } else {
                        printerDialog.connect();
                    }
                }
                return;
            case 3:
                // Expects first the fragment, second and third two input fields, and fourth a
                // view. All four go to PinAndCatalogTask with the trailing value 9, while case 4
                // passes the question view first and uses 11.
                AccountMarkupReferralFragment accountMarkupReferralFragment = (AccountMarkupReferralFragment) this.first;
                TextInputEditText textInputEditText3 = (TextInputEditText) this.second;
                TextInputEditText textInputEditText4 = (TextInputEditText) this.third;
                View view = (View) this.fourth;
                // The fragment's sessionManager field holds the StatusBottomSheet used as the
                // loading sheet. The same not-yet-added guard as mode 1 stops a second launch
                // while it is showing.
                Fragment markupSheet = accountMarkupReferralFragment.sessionManager;
                if (markupSheet != null && !markupSheet.isAdded()) {
                    StatusBottomSheet statusBottomSheet2 = accountMarkupReferralFragment.sessionManager;
                    if (statusBottomSheet2 != null) {
                        statusBottomSheet2.showLoading();
                    }
                    androidx.fragment.app.DialogFragment loadingDialog2 = accountMarkupReferralFragment.sessionManager;
                    if (loadingDialog2 != null) {
                        loadingDialog2.show(accountMarkupReferralFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountMarkupReferralFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(accountMarkupReferralFragment, textInputEditText3, textInputEditText4, view, null, 9));
                    return;
                }
                return;
            case 4:
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) this.first;
                AutoCompleteTextView actvQuestion = (AutoCompleteTextView) this.third;
                TextInputEditText textInputEditText5 = (TextInputEditText) this.second;
                TextInputEditText textInputEditText6 = (TextInputEditText) this.fourth;
                // Same loading-sheet guard as modes 1 and 3, here using the fragment's
                // loadingSheet. When the guard fails the click is ignored.
                if (accountQuestionFragment.loadingSheet != null && !accountQuestionFragment.loadingSheet.isAdded()) {
                    StatusBottomSheet statusBottomSheet3 = accountQuestionFragment.loadingSheet;
                    if (statusBottomSheet3 != null) {
                        statusBottomSheet3.showLoading();
                    }
                    androidx.fragment.app.DialogFragment loadingDialog3 = accountQuestionFragment.loadingSheet;
                    if (loadingDialog3 != null) {
                        loadingDialog3.show(accountQuestionFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountQuestionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(actvQuestion, accountQuestionFragment, textInputEditText5, textInputEditText6, null, 11));
                    return;
                }
                return;
            default:
                // Expects first the nominal selector, second the FragmentManager that shows the
                // sheet, third the fragment, and fourth the deposit selector, which may be null.
                CpNominalSelector cpNominalSelector = (CpNominalSelector) this.first;
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) this.third;
                FragmentManager fragmentManager = (FragmentManager) this.second;
                CpDepositSelector cpDepositSelector = (CpDepositSelector) this.fourth;
                String nominalFromButton = cpNominalSelector.getNominal();
                // Showing the sheet needs a sheet not already added, a chosen nominal and a chosen
                // bank. Whenever the bank is null, the else branch below runs instead. A null
                // nominal with a bank set leaves the click without effect.
                if (depositFeatureFragment.nominalSheet != null && !depositFeatureFragment.nominalSheet.isAdded() && nominalFromButton != null && depositFeatureFragment.bank != null) {
                    Bank bank = depositFeatureFragment.bank;
                    String posLabel = "Deposit";
                    String negLabel = "Nanti";
                    HelpCenterSheet helpCenterSheet = depositFeatureFragment.nominalSheet;
                    if (helpCenterSheet != null) {
                        BottomSheetDialog sheetDialog = helpCenterSheet.dialog;
                        // The dialog content is replaced on every click, so the rows and button
                        // labels are rebuilt from the current nominal and bank each time.
                        sheetDialog.setContentView(R.layout.df_sheet_deposit_confirm);
                        RequestOptions appConfig = NetworkConfig.requestOptions;
                        // If normalizeAmount does not return a plain base-10 long, Long.parseLong
                        // throws NumberFormatException before the sheet is shown.
                        String formatRupiah = PaymentHelper.formatRupiah(Long.parseLong(PaymentHelper.normalizeAmount(nominalFromButton)), true);
                        Boolean bool = Boolean.TRUE;
                        Detail detail = new Detail("Nominal", formatRupiah, null, bool, 4, null);
                        // Two rows, the formatted nominal first and then the bank's payment name,
                        // are shown through a DetailAdapter in rv_detail.
                        ArrayList arrayList = CollectionsKt.arrayListOf(new Detail[]{detail, new Detail("Metode Pembayaran", bank.getPayment_name(), null, bool, 4, null)});
                        RecyclerView recyclerView = (RecyclerView) sheetDialog.findViewById(R.id.rv_detail);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(new DetailAdapter(arrayList));
                        }
                        MaterialButton materialButton2 = (MaterialButton) sheetDialog.findViewById(R.id.positive_button);
                        MaterialButton materialButton3 = (MaterialButton) sheetDialog.findViewById(R.id.negative_button);
                        if (materialButton2 != null) {
                            materialButton2.setText(posLabel);
                        }
                        if (materialButton3 != null) {
                            materialButton3.setText(negLabel);
                        }
                        if (materialButton2 != null) {
                            // The argument order selects a different SheetButtonListener
                            // constructor for the positive and the negative button.
                            materialButton2.setOnClickListener(new SheetButtonListener(helpCenterSheet, materialButton2));
                        }
                        if (materialButton3 != null) {
                            materialButton3.setOnClickListener(new SheetButtonListener(materialButton3, helpCenterSheet));
                        }
                    }
                    androidx.fragment.app.DialogFragment confirmDialog = depositFeatureFragment.nominalSheet;
                    if (confirmDialog != null) {
                        // Shown under tag sheet_confirm_deposit with the FragmentManager from
                        // second, only after its content is built.
                        confirmDialog.show(fragmentManager, "sheet_confirm_deposit");
                    }
                } else if (depositFeatureFragment.bank == null && cpDepositSelector != null && (textView = (TextView) cpDepositSelector.findViewById(R.id.txvDepositDescription)) != null) {
                    RequestOptions appConfig2 = NetworkConfig.requestOptions;
                    Context context = textView.getContext();
                    // The missing bank is signalled only by tinting the deposit description with
                    // md_theme_error; no sheet opens.
                    textView.setTextColor(context.getColor(R.color.md_theme_error));
                }
                return;
        }
    }

    /**
     * Argument order is first, third, second, fourth, mode, which is not the field order. For
     * example, new ActionClickListener(dialog, activity, nameView, addressView, 2) puts activity
     * in third, which case 2 reads as the PrinterActivity, and nameView in second.
     */
    public ActionClickListener(Object first, Object third, Object second, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes mode 3 and stores the arguments in first to fourth in the order given, matching what
     * case 3 casts.
     */
    public ActionClickListener(AccountMarkupReferralFragment fragment, TextInputEditText tiePin, TextInputEditText tieFee, View btnSubmit) {
        this.mode = 3;
        this.first = fragment;
        this.second = tiePin;
        this.third = tieFee;
        this.fourth = btnSubmit;
    }

    /**
     * Fixes mode 1 and maps the sheet to third, the String to fourth, the field to second and the
     * button to first, matching what case 1 casts.
     */
    public ActionClickListener(TransactionSheet transactionSheet, String str, TextInputEditText textInputEditText, MaterialButton materialButton) {
        this.mode = 1;
        this.third = transactionSheet;
        this.fourth = str;
        this.second = textInputEditText;
        this.first = materialButton;
    }
}
