/*
 * Lets one click handler serve many screens: each instance stores an integer action id and two
 * untyped references, and onClick switches on the id, casts both references to the types that
 * branch expects, and runs it. The branches cover copying and sharing a referral code, sending a
 * push token after a stored session, picking list items, choosing a prayer-schedule city or
 * destination, status-sheet buttons, opening the downline screen, refreshing history, the product
 * purchase flow, choosing a Bluetooth printer, OTP challenges, the bank transfer sheet, printing a
 * web page, account edits and the identity verification upload. Callers must pair each id with the
 * target and payload types its branch casts to, because a mismatch throws ClassCastException only
 * when the click happens. Any id that no case matches falls into the verification upload branch.
 * Several branches launch coroutines on a view model or lifecycle scope instead of doing the work
 * directly in the click.
 */
package ads;

import app.account.AccountViewModel;

import actions.ConfirmAction;

import adapters.AccountItemCallback;
import app.adapters2.BannerPagerAdapter;
import app.adapters2.DetailListener2;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import adapters.ItemAdapter;
*/
import app.adapters2.MultiTypeAdapter;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import alarms.AlarmToggleListener;
*/
import v4.AlarmListener;
import app.adapters.AlarmAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.fragment.app.x0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.r0_2;
*/
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import callbacks.FragmentCallback;
*/
import listeners.FragmentCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

/* Left out: the sound list's adapter under another name; it stands in dd.GeneralListAdapter (imported above).
import destinations.TransferBottomSheet;
*/

/* Left out: the sheet helper's import under another package; it stands in app.dialog (imported above).
import dialogs.BottomSheetDialogHelper;
*/
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.compat.DialogUtils;
import app.dialog.BottomSheetDialogHelper;
import dd.GeneralListAdapter;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.CityItem;
import id.lanmerio.whitelabel.data.entities.Destination;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.WebViewFragment;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import app.input.InputWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import listeners.ValueListener;
*/
import kotlin.jvm.functions.Function1;

import app.mainmenu.HistoryLoadCoroutine;
import app.mainmenu.HomeBannerHandler;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import oe.b0_2;
import oe.k0_2;
import oe.w0_2;
*/
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.GlobalScope;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import prayer.CityActionListener;
*/
import app.adapters.PrayerScheduleCallback;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import prayer.ToggleListenerAction;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import printer.PrinterAdapter;
*/
import receipt.BluetoothDeviceItem;
import receipt.PrinterConnection;
import receipt.PrinterDialog;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import printer.PrinterItem;
*/

import app.purchase.PrabayarPurchaseCallback;

import app.request.ApiRequestLambda;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import resources.DrawableLoader;
*/
import androidx.core.content.ContextCompat;

import app.sheet.ProductListSheet;
import app.sheet.TransactionSheet;

import app.transfer.TransferDataLoader;
import app.transfer.TransferHistoryViewModel;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import utils.DialogFactory;
*/
import app.payment.PaymentHelper;
import app.payment.NetworkConfig;

import app.auth.challenge.AuthChallengeViewModel;
import app.auth.challenge.JadwalViewModel;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import app.auth.challenge.RegisterOtpSuspend;
*/
import app.auth.challenge.RegisterOtpSuspendKt;

/**
 * Click listener shared by several screens; {@code actionId} selects what a click does.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Set only by the constructors and read only in onClick; 0 to 25 select a named case, and any
     * other value, including negatives, runs the default branch.
     */
    public final int actionId;
    /**
     * First object the chosen branch acts on; its runtime type depends on actionId (a fragment,
     * adapter, view, toolbar or function, among others) and each branch casts it without checking.
     */
    public final Object target;
    /**
     * Second object for the branch, usually the clicked data item or a helper the target needs;
     * like target it is cast without checks, and some branches treat it as the one to act on.
     */
    public final Object payload;

    // Click on an item of the alarm list
    public ActionClickListener2(AlarmAdapter toggleListenerAction, Alarm alarm, int position) {
        // Hard-wires action 5, so this instance always forwards the alarm to the adapter's
        // listener when clicked.
        this.actionId = 5;
        this.target = toggleListenerAction;
        this.payload = alarm;
    }

    /**
     * Both fields are copied into locals once; each case then casts them as needed and returns,
     * and state changes happen only in the objects the branches reach.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 16 reads this: it starts true and turns false when the purchase view model
        // holds a voucher code that is neither null nor blank, so a whitespace-only code counts as
        // no voucher.
        boolean voucherBlank = true;
        // Only case 19 uses this; it stays null unless a Bluetooth adapter exists, and then holds
        // the device looked up again by the selected device's address.
        BluetoothDevice bluetoothDevice = null;
        Object payload = this.payload;
        Object target = this.target;
        // Every branch ends in a return or a throw, so no case falls through into the next one.
        switch (this.actionId) {
            // Copies the fragment's affiliate id into the clipboard passed as payload, under the
            // label Copied Text.
            case 0:
                DownlineCustomerFragment fetchChallengeBlock = (DownlineCustomerFragment) target;
                ((ClipboardManager) payload).setPrimaryClip(ClipData.newPlainText("Copied Text", fetchChallengeBlock.affiliateId));
                // Duration 0 is Toast.LENGTH_SHORT; the toast needs the fragment's context, so
                // requireContext throws if the fragment is detached at click time.
                Toast.makeText(fetchChallengeBlock.requireContext(), "Berhasil disalin", 0).show();
                return;
            // Payload is a share intent the caller has already created; this branch adds the text
            // extra, built from the app name and the affiliate id, then opens the system chooser
            // so the user picks where to share it.
            case 1:
                ((Intent) payload).putExtra("android.intent.extra.TEXT", "Download aplikasi " + ((DownlineCustomerFragment) target).getString(R.string.app_name) + " lalu masukkan kode referral " + ((DownlineCustomerFragment) target).affiliateId);
                ((DownlineCustomerFragment) target).startActivity(Intent.createChooser((Intent) payload, "Share Using"));
                return;
            // Target is a context used to read the account preferences; only when a session string
            // is stored does the branch continue, and with no stored session the click does
            // nothing.
            case 2:
                Context context = (Context) target;
                AuthFragment authFragment = (ReportFragment) payload;
                // Mode 0 is Context.MODE_PRIVATE; the null default is what lets the branch tell
                // that no session was saved.
                String string = context.getSharedPreferences("account", 0).getString("session", null);
                if (string != null) {
                    // The session is put on the auth view model before the token request, so it is
                    // already set when the completion callback runs.
                    authFragment.getAuthViewModel().sessionId = string;
                    // The device token arrives asynchronously; its completion goes to a dispatcher
                    // built with code 5 and the fragment.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(5, authFragment));
                    return;
                }
                return;
            // Selecting a destination in a list: the adapter's listener holds a sheet helper and a
            // button, and the chosen destination is stored on the helper before the button is
            // enabled, so the button only becomes usable after a pick.
            case 3:
                Destination destination = (Destination) target;
                // With no listener set on the adapter the click is ignored and nothing is
                // selected.
                DialogUtils dialogUtils = ((GeneralListAdapter) payload).onItemClickListener;
                if (dialogUtils != null) {
                    ((BottomSheetDialogHelper) dialogUtils.helper).selectedDestination = destination;
                    ((Button) dialogUtils.button).setEnabled(true);
                    return;
                }
                return;
            // Choosing a city for the prayer schedule: the adapter's callback wraps the schedule
            // fragment, which shows the city's location name, closes its sheet and its dialog
            // helper, and only then passes the city to its view model; a null callback makes the
            // click do nothing.
            case 4:
                app.adapters.MultiTypeAdapter cityActionListener = (app.adapters.MultiTypeAdapter) target;
                CityItem cityItem = (CityItem) payload;
                FragmentCallback cityCallback = (FragmentCallback) cityActionListener.callback;
                if (cityCallback != null) {
                    JadwalSholatFragment jadwalSholatFragment = (JadwalSholatFragment) cityCallback.component;
                    TextView textView = jadwalSholatFragment.textview_jadwal_sholat_me;
                    // The fragment's late-initialised views must already be set, otherwise the
                    // Kotlin runtime throws UninitializedPropertyAccessException naming the field;
                    // the following throw null is never reached.
                    if (textView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textview_jadwal_sholat_me");
                        throw null;
                    }
                    textView.setText(cityItem.getLokasi());
                    BottomSheetDialogHelper bottomSheetDialogHelper = jadwalSholatFragment.bottomSheetDialog;
                    if (bottomSheetDialogHelper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialogHelper.dismiss();
                    DialogUtils dialogUtils2 = jadwalSholatFragment.dialogUtils;
                    // The view model hears about the city only after the dialog helper is found
                    // and closed, so a missing helper throws before the city is passed on.
                    if (dialogUtils2 != null) {
                        dialogUtils2.close();
                        jadwalSholatFragment.getJadwalViewModel().onCitySelected(cityItem);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
                        throw null;
                    }
                }
                return;
            // Alarm list click, as built by the three-argument alarm constructor: the clicked
            // alarm goes to the adapter's listener, and nothing happens when no listener is set.
            case 5:
                AlarmAdapter toggleListenerAction = (AlarmAdapter) target;
                Alarm alarm = (Alarm) payload;
                AlarmListener alarmToggleListener = toggleListenerAction.v4Prefs;
                if (alarmToggleListener != null) {
                    alarmToggleListener.onAlarmChanged(alarm);
                    return;
                }
                return;
            // Runs the caller's function with the status sheet's dialog, so the caller decides
            // what happens to it.
            case 6:
                ((Function1) target).invoke(((StatusBottomSheet) payload).dialog);
                return;
            // Clears this button's own click listener before dismissing, so a later tap on the
            // same button no longer reaches this branch.
            case 7:
                MaterialButton materialButton = (MaterialButton) target;
                StatusBottomSheet statusBottomSheet = (StatusBottomSheet) payload;
                materialButton.setOnClickListener(null);
                statusBottomSheet.dialog.dismiss();
                return;
            // The dismiss is requested before the caller's callback runs.
            case 8:
                StatusBottomSheet statusBottomSheet2 = (StatusBottomSheet) target;
                Function0 onDismiss = (Function0) payload;
                statusBottomSheet2.dialog.dismiss();
                onDismiss.invoke();
                return;
            // Confirms a destination in the schedule sheet: the name of the helper's selected
            // destination, or an empty string when nothing was picked or the name is null, goes to
            // a task launched on the view model scope with the IO dispatcher. The fragment then
            // observes the view model's result for its view lifecycle and closes the sheet.
            case 9:
                JadwalSholatFragment jadwalSholatFragment2 = (JadwalSholatFragment) target;
                Destination selectedDestination = (Destination) ((BottomSheetDialogHelper) payload).selectedDestination;
                String destinationName;
                if (selectedDestination == null || (destinationName = selectedDestination.getName()) == null) {
                    destinationName = "";
                }
                new Date();
                JadwalViewModel jadwalViewModel = jadwalSholatFragment2.getJadwalViewModel();
                // The task is tied to the view model scope, so it is cancelled when that view
                // model is cleared; the IO dispatcher keeps the work off the main thread.
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(jadwalViewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuildersKt.launch(viewModelScope, dispatcher, CoroutineStart.DEFAULT, new PrayerWorkTask(jadwalViewModel, destinationName, null));
                // An observer is added on every confirm click, so repeated confirmations register
                // several observers on the same view lifecycle; LiveData removes them all when
                // that lifecycle is destroyed.
                LiveData mutableResult = jadwalSholatFragment2.getJadwalViewModel().mutableResult;
                LifecycleOwner lifecycleOwner = jadwalSholatFragment2.getViewLifecycleOwner();
                PrayerScheduleCallback prayerScheduleCallback = new PrayerScheduleCallback(jadwalSholatFragment2, 1);
                mutableResult.observe(lifecycleOwner, new DelegatingObserver(prayerScheduleCallback, 4));
                BottomSheetDialogHelper bottomSheetDialogHelper2 = jadwalSholatFragment2.bottomSheetDialog;
                if (bottomSheetDialogHelper2 != null) {
                    bottomSheetDialogHelper2.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            // Opens the downline screen as a new activity and passes the target page id, the token
            // and the account JSON from the auth view model; flag 268435456 is
            // Intent.FLAG_ACTIVITY_NEW_TASK, which lets the toolbar's context start an activity
            // even when that context is not an activity. If the toolbar has no context, the intent
            // is built but never started.
            case 10:
                CpToolbar cpToolbar = (CpToolbar) target;
                AuthFragment downlineFragment = (DownlineFragment) payload;
                Context context2 = cpToolbar.getContext();
                Intent intent = new Intent(context2, DownlineActivity.class);
                intent.putExtra("page", R.id.action_blankFragment_to_downlineNewFragment);
                intent.putExtra("token", downlineFragment.getAuthViewModel().token);
                intent.putExtra("userInfoString", downlineFragment.getAuthViewModel().accountJson);
                intent.addFlags(268435456);
                Context context3 = cpToolbar.getContext();
                if (context3 != null) {
                    context3.startActivity(intent);
                    return;
                }
                return;
            // Refreshes history: the page to check is picked from the fragment manager, and a load
            // starts only if that page is added and the loading flag is exactly false, so a null
            // flag or a load already running skips it.
            case 11:
                FragmentManager fragmentHost = (FragmentManager) target;
                HistoryFragment historyFragment = (HistoryFragment) payload;
                /* Left out: FragmentManager's internal fragment store; the lines below read the fragments through the public API.
                qb.q_2 fragmentStore = fragmentHost.c;
                androidx.fragment.app.a0_2 currentPage;
                */
                androidx.fragment.app.Fragment currentPage;
                // The selected tab index is trusted only when the manager holds exactly one
                // fragment per history tab. For example, with 3 tabs, 3 fragments and selected tab
                // 2, the third fragment is checked; with 3 tabs and 2 fragments, the first one is
                // checked.
                if (fragmentHost.getFragments().size() == historyFragment.getViewModel().historyTabs.size()) {
                    currentPage = (androidx.fragment.app.Fragment) fragmentHost.getFragments().get(historyFragment.getViewModel().selectedTab);
                } else {
                    // get(0) throws IndexOutOfBoundsException when the manager holds no fragments.
                    currentPage = (androidx.fragment.app.Fragment) fragmentHost.getFragments().get(0);
                }
                if (currentPage != null && currentPage.isAdded() && kotlin.jvm.internal.Intrinsics.areEqual(historyFragment.getHistoryViewModel().isLoading().getValue(), Boolean.FALSE)) {
                    Log.e("history", "onViewCreated: " + historyFragment.getHistoryViewModel().isLoading().getValue());
                    HistoryLoadCoroutine historyLoadCoroutine = new HistoryLoadCoroutine(1, historyFragment);
                    // The load runs in GlobalScope, so it is not bound to the fragment's lifecycle
                    // and keeps running if the screen goes away.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> historyLoadCoroutine.load((kotlin.coroutines.Continuation) continuation));
                }
                return;
            // Hands the clicked account to the adapter's click listener, cast to the account
            // callback type.
            case 12:
                MultiTypeAdapter accountAdapter = (MultiTypeAdapter) target;
                ((AccountItemCallback) accountAdapter.onItemClickListener).onAccountClick((Account) payload);
                return;
            // Product tile click: the adapter's source is cast to an action dispatcher and invoked
            // with the clicked home product.
            case 13:
                MultiTypeAdapter productAdapter = (MultiTypeAdapter) target;
                ((ActionDispatcher) productAdapter.source).invoke((HomeProduct) payload);
                return;
            // Detail row click: the adapter's listener is a late-initialised field, so an unset
            // listener throws UninitializedPropertyAccessException instead of ignoring the click.
            case 14:
                MultiTypeAdapter detailAdapter = (MultiTypeAdapter) target;
                Detail detail = (Detail) payload;
                DetailListener2 detailListener2 = (DetailListener2) detailAdapter.onItemClickListener;
                if (detailListener2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                detailListener2.onDetailSelected(detail);
                return;
            // Target is a one-argument function and payload is the string passed to it.
            case 15:
                ((Function1) target).invoke((String) payload);
                return;
            // Product purchase: only products whose status equals ACTIVE react. The fragment's
            // sheet is shown, and the rest runs only when that fragment reports it is not added.
            // There, more than 10 vouchers together with a code shows an error; otherwise a
            // product with neither zone nor terms goes straight to the transaction sheet, and one
            // with either opens an agreement layout.
            case 16:
                Product product = (Product) target;
                MultiTypeAdapter productListAdapter = (MultiTypeAdapter) payload;
                // Any other status, including null, makes the click do nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(product.getStatus(), "ACTIVE")) {
                    FragmentCallback productCallback = (FragmentCallback) productListAdapter.onItemClickListener;
                    if (productCallback == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        throw null;
                    }
                    PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) productCallback.component;
                    androidx.fragment.app.DialogFragment purchaseDialog = purchasePrabayarFragment.contactPicker;
                    if (purchaseDialog != null) {
                        purchaseDialog.show(purchasePrabayarFragment.requireActivity().getSupportFragmentManager(), "sheet_prchase_prabayar");
                    }
                    androidx.fragment.app.Fragment purchaseFragment = purchasePrabayarFragment.contactPicker;
                    if (purchaseFragment != null && !purchaseFragment.isAdded()) {
                        // The voucher code is read from the view model at click time, so edits
                        // made before tapping are taken into account.
                        String voucherCode = purchasePrabayarFragment.getViewModel().voucherCode;
                        if (voucherCode != null && !StringsKt.isBlank(voucherCode)) {
                            voucherBlank = false;
                        }
                        boolean hasVoucher = !voucherBlank;
                        // The limit is strictly greater than 10: with a code set, 10 vouchers pass
                        // and 11 are rejected, and with no code the count is not checked.
                        if (!voucherBlank && purchasePrabayarFragment.voucherCount > 10L) {
                            StatusBottomSheet limitSheet = purchasePrabayarFragment.purchaseSheet;
                            if (limitSheet != null) {
                                limitSheet.showResponse("Permintaan Gagal", "Kode voucher yang kamu masukkan melebihi 10. Silahkan atur kembali", "error", null);
                            }
                        } else {
                            String zona = product.getZona();
                            // Both checks use length, so an empty string counts as missing just
                            // like null; only when zone and terms are both empty does the flow
                            // take the direct purchase path.
                            if (zona == null || zona.length() <= 0) {
                                String syarat = product.getSyarat();
                                if (syarat == null || syarat.length() <= 0) {
                                    // No terms or zone to agree to: go straight to the purchase sheet
                                    TransactionSheet transactionSheet = purchasePrabayarFragment.purchaseSheet;
                                    if (transactionSheet != null) {
                                        // Both late-initialised fields must be set, or the branch
                                        // throws before the sheet opens.
                                        id.lanmerio.whitelabel.modelnetwork.Account userInfo = purchasePrabayarFragment.userInfo;
                                        if (userInfo == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userInfo");
                                            throw null;
                                        }
                                        androidx.appcompat.widget.AppCompatEditText destinationNumber = purchasePrabayarFragment.destinationNumber;
                                        if (destinationNumber == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                                            throw null;
                                        }
                                        // The buyer, the product, the typed destination number,
                                        // false, the voucher flag and the voucher list go to the
                                        // transaction sheet.
                                        transactionSheet.showPurchase(userInfo, product, String.valueOf(destinationNumber.getText()), false, hasVoucher, purchasePrabayarFragment.vouchers);
                                        return;
                                    }
                                    return;
                                }
                            }
                            // Reached when the zone or the terms has text; the agreement dialog is
                            // made non-cancelable, so it closes only through its buttons.
                            StatusBottomSheet agreementSheet = purchasePrabayarFragment.purchaseSheet;
                            if (agreementSheet != null) {
                                PrabayarPurchaseCallback purchaseCallback = new PrabayarPurchaseCallback(purchasePrabayarFragment, product, hasVoucher);
                                com.google.android.material.bottomsheet.BottomSheetDialog agreementDialog = agreementSheet.dialog;
                                // The layout is set on the dialog before any view is looked up;
                                // each findViewById result is null-checked because the layout may
                                // lack a view.
                                agreementDialog.setContentView(R.layout.df_sheet_purchase_agreement);
                                agreementDialog.setCancelable(false);
                                TextView textView2 = (TextView) agreementDialog.findViewById(R.id.product_name);
                                if (textView2 != null) {
                                    textView2.setText(product.getProduct_name());
                                }
                                TextView textView3 = (TextView) agreementDialog.findViewById(R.id.product_syarat);
                                if (textView3 != null) {
                                    textView3.setText(product.getSyarat());
                                    String syarat2 = product.getSyarat();
                                    // The terms row and its label are hidden with visibility 8
                                    // (View.GONE) when the terms are empty, so only the filled
                                    // field shows; the zone block below follows the same rule.
                                    if (syarat2 == null || syarat2.length() == 0) {
                                        TextView textView4 = (TextView) agreementDialog.findViewById(R.id.product_syarat_label);
                                        if (textView4 != null) {
                                            textView4.setVisibility(8);
                                        }
                                        TextView textView5 = (TextView) agreementDialog.findViewById(R.id.product_syarat);
                                        if (textView5 != null) {
                                            textView5.setVisibility(8);
                                        }
                                    }
                                }
                                TextView textView6 = (TextView) agreementDialog.findViewById(R.id.product_zona);
                                if (textView6 != null) {
                                    textView6.setText(product.getZona());
                                    String zona2 = product.getZona();
                                    if (zona2 == null || zona2.length() == 0) {
                                        TextView textView7 = (TextView) agreementDialog.findViewById(R.id.product_zona_label);
                                        if (textView7 != null) {
                                            textView7.setVisibility(8);
                                        }
                                        TextView textView8 = (TextView) agreementDialog.findViewById(R.id.product_zona);
                                        if (textView8 != null) {
                                            textView8.setVisibility(8);
                                        }
                                    }
                                }
                                // The negative button gets the other listener class's action 16
                                // with the sheet, and the positive button its action 17 with a
                                // callback holding the fragment, product and voucher flag; these
                                // ids belong to that class, not to this switch.
                                MaterialButton materialButton2 = (MaterialButton) agreementDialog.findViewById(R.id.negative_button);
                                if (materialButton2 != null) {
                                    materialButton2.setOnClickListener(new ActionClickListener(16, agreementSheet));
                                }
                                MaterialButton materialButton3 = (MaterialButton) agreementDialog.findViewById(R.id.positive_button);
                                if (materialButton3 != null) {
                                    materialButton3.setOnClickListener(new ActionClickListener(17, purchaseCallback));
                                }
                            }
                        }
                    }
                }
                return;
            // Banner tap: the pager adapter's handler is invoked with the clicked banner data.
            case 17:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) target;
                DataBanner dataBanner = (DataBanner) payload;
                ((HomeBannerHandler) bannerPagerAdapter.handler).invoke(dataBanner);
                return;
            // Delegates to the printer activity's static handler with the layout to render and the
            // clicked view.
            case 18:
                PrinterActivity.onGenerateImageClicked((PrinterActivity) target, (LinearLayout) payload, view);
                return;
            // Printer chosen from a Bluetooth device list: the list closes and the device is
            // stored on the dialog. A device in state 12 (BOND_BONDED) either reuses the open
            // socket or shows progress and connects; state 10 (BOND_NONE) starts pairing. Any
            // other state, such as bonding in progress, does nothing further, and a null dialog
            // makes the whole click do nothing.
            case 19:
                PrinterConnection printerAdapter = (PrinterConnection) target;
                BluetoothDeviceItem printerItem = (BluetoothDeviceItem) payload;
                PrinterDialog printerDialog = printerAdapter.dialog;
                if (printerDialog != null) {
                    printerAdapter.closeList();
                    BluetoothAdapter bluetoothAdapter = printerDialog.bluetoothAdapter;
                    BluetoothDevice selectedDevice = printerItem.device;
                    printerDialog.selectedDevice = selectedDevice;
                    if (selectedDevice.getBondState() == 12) {
                        BluetoothSocket bluetoothSocket = printerDialog.socket;
                        // Reuse needs all three: a socket, a live connection and a last device
                        // equal to the new choice; picking a different bonded printer always takes
                        // the connect path, even with a socket open.
                        if (bluetoothSocket != null && bluetoothSocket.isConnected() && kotlin.jvm.internal.Intrinsics.areEqual(printerDialog.lastDevice, printerDialog.selectedDevice)) {
                            PrinterActivity printerActivity = printerDialog.printerActivity;
                            if (printerActivity != null) {
                                printerActivity.onDeviceConnected(selectedDevice);
                                return;
                            }
                            return;
                        }
                        if (bluetoothAdapter != null) {
                            bluetoothDevice = bluetoothAdapter.getRemoteDevice(selectedDevice.getAddress());
                        }
                        // The progress text joins the looked-up name and address with a colon, and
                        // both print as null when there is no adapter; the dialog is indeterminate
                        // and not cancelable, and connecting is set before connect runs.
                        printerDialog.progressDialog = ProgressDialog.show(printerDialog.getContext(), "Connecting...", (bluetoothDevice != null ? bluetoothDevice.getName() : null) + " : " + (bluetoothDevice != null ? bluetoothDevice.getAddress() : null), true, false);
                        printerDialog.connecting = true;
                        printerDialog.connect();
                        return;
                    }
                    // The device is stored again, and the bond receiver is registered before
                    // createBond, so the bond state change broadcast reaches the dialog.
                    if (selectedDevice.getBondState() == 10) {
                        // Not paired yet: listen for the bond result and start pairing
                        printerDialog.selectedDevice = selectedDevice;
                        printerDialog.getContext().registerReceiver(printerDialog.bondReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
                        // Any discovery scan in progress is cancelled before pairing starts.
                        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        try {
                            if (bluetoothAdapter != null) {
                                bluetoothDevice = bluetoothAdapter.getRemoteDevice(selectedDevice.getAddress());
                            }
                            if (bluetoothDevice != null) {
                                bluetoothDevice.createBond();
                                return;
                            }
                            return;
                        } catch (Exception e10) {
                            if (printerDialog.bondError != null) {
                                e10.getMessage();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            // OTP challenge during sign-up: the validation marks on the phone, email and answer
            // fields are cleared, the loading flag is set, and one of two requests starts on the
            // challenge view model scope with the challenge and auth view models.
            case 20:
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = (SignUpVerifyMethodFragment) target;
                ApplicationClient applicationClient = (ApplicationClient) payload;
                CpInputEditText cpInputEditText = signUpVerifyMethodFragment.editTextPhoneNumber;
                if (cpInputEditText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                    throw null;
                }
                cpInputEditText.clearValidation();
                CpInputEditText cpInputEditText2 = signUpVerifyMethodFragment.editTextEmail;
                if (cpInputEditText2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                    throw null;
                }
                cpInputEditText2.clearValidation();
                CpInputEditText cpInputEditText3 = signUpVerifyMethodFragment.editTextAnswer;
                if (cpInputEditText3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editTextAnswer");
                    throw null;
                }
                cpInputEditText3.clearValidation();
                // Only a client whose reset state is exactly true takes the apply-challenge
                // request; a null client, a null state or false take the fetch-challenge request
                // below.
                if (applicationClient != null ? kotlin.jvm.internal.Intrinsics.areEqual(applicationClient.getResetState(), Boolean.TRUE) : false) {
                    AuthChallengeViewModel challengeViewModel = signUpVerifyMethodFragment.getChallengeViewModel();
                    AccountViewModel accountViewModel = signUpVerifyMethodFragment.getAuthViewModel();
                    // The loading flag is set on the main thread before the launch, so progress
                    // shows before the coroutine does any work.
                    challengeViewModel.getLoadingInput().setValue(Boolean.TRUE);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(challengeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterOtpSuspendKt.requestOtpApplyChallenge(challengeViewModel, accountViewModel, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
                AuthChallengeViewModel challengeViewModel2 = signUpVerifyMethodFragment.getChallengeViewModel();
                AccountViewModel accountViewModel2 = signUpVerifyMethodFragment.getAuthViewModel();
                challengeViewModel2.getLoadingInput().setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(challengeViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterOtpSuspendKt.requestOtpFetchChallenge(challengeViewModel2, accountViewModel2, (kotlin.coroutines.Continuation) continuation));
                return;
            // Bank picker for transfers: only when the deposit sheet exists and is not yet added
            // is its dialog built with the bank layout, title, list adapter and search field, then
            // shown. After that, the transfer view model's pending-load data is observed and a
            // loader coroutine starts; with no view model, the sheet still shows.
            case 21:
                CpTransferSelector cpTransferSelector = (CpTransferSelector) target;
                TransferBankFragment transferBankFragment = (TransferBankFragment) payload;
                androidx.fragment.app.Fragment cpDfDepositSheet = cpTransferSelector.getCpDfDepositSheet();
                if (cpDfDepositSheet != null && !cpDfDepositSheet.isAdded()) {
                    ProductListSheet cpDfDepositSheet2 = cpTransferSelector.getCpDfDepositSheet();
                    if (cpDfDepositSheet2 != null) {
                        Context context4 = cpTransferSelector.getContext();
                        // getClass is used here as a null check, throwing NullPointerException if
                        // the context is missing; the same pattern guards the print service, the
                        // print adapter and the photo files further down.
                        context4.getClass();
                        com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = cpDfDepositSheet2.dialog;
                        dialog2.setContentView(R.layout.df_sheet_transfer_bank);
                        TextView textView9 = (TextView) dialog2.findViewById(R.id.dialog_title);
                        if (textView9 != null) {
                            textView9.setText(context4.getString(R.string.select_tf_bank));
                        }
                        // The adapter is rebuilt on every opening and stored on the sheet before
                        // the list view is found, so the list always shows the new adapter.
                        MultiCallback multiCallback = new MultiCallback(12, cpDfDepositSheet2);
                        cpDfDepositSheet2.adapter = new MultiTypeAdapter(multiCallback, (byte) 0);
                        RecyclerView recyclerView = (RecyclerView) dialog2.findViewById(R.id.list_bank);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(cpDfDepositSheet2.adapter);
                        }
                        cpDfDepositSheet2.inputLayout = (TextInputLayout) dialog2.findViewById(R.id.pencarian_label);
                        TextInputEditText textInputEditText = (TextInputEditText) dialog2.findViewById(R.id.pencarian_text);
                        if (textInputEditText != null) {
                            Object fontConfig = NetworkConfig.INSTANCE;
                            textInputEditText.setTypeface(NetworkConfig.getTypeface(context4));
                        }
                        // The search label starts hidden with visibility 8 (View.GONE); the
                        // watcher added next receives the sheet so it can act on what is typed.
                        View inputLayout = cpDfDepositSheet2.inputLayout;
                        if (inputLayout != null) {
                            inputLayout.setVisibility(8);
                        }
                        if (textInputEditText != null) {
                            textInputEditText.addTextChangedListener(new InputWatcher(4, cpDfDepositSheet2));
                        }
                    }
                    androidx.fragment.app.DialogFragment cpDfDepositSheet3 = cpTransferSelector.getCpDfDepositSheet();
                    if (cpDfDepositSheet3 != null) {
                        // The sheet is shown in the transfer fragment's child manager under the
                        // tag sheet_bank, so it belongs to that fragment.
                        cpDfDepositSheet3.show(transferBankFragment.getChildFragmentManager(), "sheet_bank");
                    }
                    TransferHistoryViewModel secureTransferViewModel = cpTransferSelector.getSecureTransferViewModel();
                    if (secureTransferViewModel != null) {
                        LiveData pendingLoad = secureTransferViewModel.pendingLoad;
                        MultiCallback multiCallback2 = new MultiCallback(20, cpTransferSelector);
                        // observeForever has no lifecycle owner, so this observer stays registered
                        // until it is removed explicitly, and every click that reaches here adds
                        // another one.
                        pendingLoad.observeForever(new FunctionDelegateObserver(multiCallback2, 14));
                        AccountViewModel accountViewModel3 = transferBankFragment.getAuthViewModel();
                        // The loader runs on the view model scope and receives the transfer view
                        // model and the account view model read from the fragment at click time.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(secureTransferViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TransferDataLoader(0, secureTransferViewModel, accountViewModel3).load((kotlin.coroutines.Continuation) continuation));
                        return;
                    }
                    return;
                }
                return;
            // Prints the current web page through the system print service; the job is named after
            // the app with the suffix Print Text, and default print attributes are used.
            case 22:
                WebViewFragment webViewFragment = (WebViewFragment) target;
                WebView webView = (WebView) payload;
                Object systemService = webViewFragment.requireActivity().getSystemService("print");
                systemService.getClass();
                PrintManager printManager = (PrintManager) systemService;
                PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter();
                createPrintDocumentAdapter.getClass();
                printManager.print(webViewFragment.getString(R.string.app_name) + " Print Text", createPrintDocumentAdapter, new PrintAttributes.Builder().build());
                return;
            // Account deletion: an empty reason shows a toast and stops, while any non-empty text,
            // even spaces, opens the fragment's prepared confirm dialog when one exists.
            case 23:
                if (String.valueOf(((TextInputEditText) target).getText()).length() == 0) {
                    Toast.makeText(((AccountDeleteFragment) payload).requireContext(), "Silakan tulis alasan kamu terlebih dahulu", 0).show();
                    return;
                }
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) payload;
                Dialog dialog3 = accountDeleteFragment.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                    return;
                }
                return;
            case 24:
                TextInputEditText textInputEditText2 = (TextInputEditText) target;
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) payload;
                // The outlet name is captured now, so later edits to the field do not change what
                // the confirm action receives.
                String outletName = String.valueOf(textInputEditText2.getText());
                Drawable icon = ContextCompat.getDrawable(accountOutletFragment.requireContext(), R.drawable.ic_res_info);
                (accountOutletFragment.dialog = PaymentHelper.createConfirmDialog(accountOutletFragment.requireContext(), "Konfirmasi", "Anda yakin akan merubah nama toko/outlet?", icon, "Ya", "Batal", new ActionDispatcher(21, accountOutletFragment, outletName))).show();
                return;
            // Password change: the current, new and repeated passwords are read exactly as typed,
            // with no checks here, and handed to the confirm action with code 3 that the dialog
            // receives; missing input fields throw before any dialog is built.
            case 25:
                TextInputEditText textInputEditText3 = (TextInputEditText) target;
                AccountPasswordFragment accountPasswordFragment = (AccountPasswordFragment) payload;
                String currentPassword = String.valueOf(textInputEditText3.getText());
                androidx.appcompat.widget.AppCompatEditText newPasswordInput = accountPasswordFragment.newPasswordInput;
                if (newPasswordInput == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textPasswordBaru");
                    throw null;
                }
                String newPassword = String.valueOf(newPasswordInput.getText());
                androidx.appcompat.widget.AppCompatEditText repeatPasswordInput = accountPasswordFragment.repeatPasswordInput;
                if (repeatPasswordInput == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textUlangiPasswordBaru");
                    throw null;
                }
                String repeatPassword = String.valueOf(repeatPasswordInput.getText());
                Drawable icon2 = ContextCompat.getDrawable(accountPasswordFragment.requireContext(), R.drawable.ic_res_info);
                (accountPasswordFragment.dialog = PaymentHelper.createConfirmDialog(accountPasswordFragment.requireContext(), "Konfirmasi", "Anda yakin akan merubah kata sandi akun?", icon2, "Ya", "Batal", new ConfirmAction(accountPasswordFragment, currentPassword, newPassword, repeatPassword, 3))).show();
                return;
            // Identity verification upload, also reached by any unmatched action id: reads two
            // text fields from the target view into nik and motherName, shows a loading sheet,
            // checks the inputs and three photos, and either sends a multipart request or shows
            // the first error.
            default:
                View view3 = (View) target;
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) payload;
                String nik = String.valueOf(((TextInputEditText) view3.findViewById(R.id.txvNik)).getText());
                String motherName = String.valueOf(((TextInputEditText) view3.findViewById(R.id.txvIbu)).getText());
                androidx.fragment.app.Fragment alertFragment = verifyRequestFragment.alertSheet;
                // Nothing happens when the alert sheet is missing or already added.
                if (alertFragment == null || alertFragment.isAdded()) {
                    return;
                }
                StatusBottomSheet statusBottomSheet5 = verifyRequestFragment.txAlertSheet;
                if (statusBottomSheet5 != null) {
                    // The status sheet switches to loading, and the alert sheet is shown under the
                    // tag sheet_loading before validation runs.
                    statusBottomSheet5.showLoading();
                }
                androidx.fragment.app.DialogFragment loadingDialog = verifyRequestFragment.alertSheet;
                if (loadingDialog != null) {
                    loadingDialog.show(verifyRequestFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // Checks run in a fixed order and report only the first failure: empty nik, empty
                // motherName, then the imageFile, tempFile and outputFile photos. For example, an
                // empty nik with no photos reports only the nik message.
                String errorMessage = nik.length() == 0 ? "Nomor e-KTP tidak boleh kosong!" : motherName.length() == 0 ? "Nama Ibu tidak boleh kosong!" : verifyRequestFragment.getViewModel().imageFile == null ? "Foto KTP tidak boleh kosong!" : verifyRequestFragment.getViewModel().tempFile == null ? "Foto Selfie tidak boleh kosong!" : verifyRequestFragment.getViewModel().outputFile == null ? "Foto Dokumen tidak boleh kosong!" : null;
                // A null result means every check passed; each photo is then converted to JPEG
                // bytes by the fragment's helper before the body is built.
                if (errorMessage == null || errorMessage.length() == 0) {
                    File file = verifyRequestFragment.getViewModel().imageFile;
                    file.getClass();
                    byte[] jpegBytes = VerifyRequestFragment.toJpegBytes(file);
                    File file2 = verifyRequestFragment.getViewModel().tempFile;
                    file2.getClass();
                    byte[] jpegBytes2 = VerifyRequestFragment.toJpegBytes(file2);
                    File file3 = verifyRequestFragment.getViewModel().outputFile;
                    file3.getClass();
                    byte[] jpegBytes3 = VerifyRequestFragment.toJpegBytes(file3);
                    // Multipart body with the three photos and the form fields
                    /* Left out: OkHttp's MultipartBody.Builder as R8 inlined it; the lines below use the public builder.
                    q5.a_2 detailBuilder = new q5.a_2(19);
                    ArrayList parts = (ArrayList) detailBuilder.Q;
                    */
                    MultipartBody.Builder detailBuilder = new MultipartBody.Builder();
                    // The FORM type makes the body multipart/form-data; parts go in as three
                    // photos followed by the two text fields.
                    detailBuilder.setType(MultipartBody.FORM);
                    File file4 = verifyRequestFragment.getViewModel().imageFile;
                    file4.getClass();
                    String filename = file4.getName();
                    /* Left out: OkHttp internals of MediaType.get and the request body as R8 inlined them; the lines below use the public calls.
                    int bodyFlag = xe.x_2.a_3;
                    me.i mediaTypeRegex = xe.o_2.e;
                    xe.o_2 jpegType = null;
                    */
                    MediaType jpegType = null;
                    try {
                        // MediaType.get throws IllegalArgumentException for a malformed type; in
                        // that case the type stays null, and OkHttp accepts a null content type
                        // for the request body.
                        jpegType = MediaType.get("image/jpeg");
                    } catch (IllegalArgumentException ignored) {
                    }
                    // Each photo part uses its file's name as the filename and its own form field
                    // name: foto_ektp here, then foto_wajah and foto_ektp_wajah.
                    detailBuilder.addPart(MultipartBody.Part.createFormData("foto_ektp", filename, RequestBody.create(jpegBytes, jpegType)));
                    File file5 = verifyRequestFragment.getViewModel().tempFile;
                    file5.getClass();
                    String filename2 = file5.getName();
                    /* Left out: OkHttp internals of MediaType.get and the request body as R8 inlined them; the lines below use the public calls.
                    int bodyFlag2 = xe.x_2.a_3;
                    me.i mediaTypeRegex2 = xe.o_2.e;
                    xe.o_2 jpegType2 = null;
                    */
                    MediaType jpegType2 = null;
                    try {
                        jpegType2 = MediaType.get("image/jpeg");
                    } catch (IllegalArgumentException ignored) {
                    }
                    detailBuilder.addPart(MultipartBody.Part.createFormData("foto_wajah", filename2, RequestBody.create(jpegBytes2, jpegType2)));
                    File file6 = verifyRequestFragment.getViewModel().outputFile;
                    file6.getClass();
                    String filename3 = file6.getName();
                    /* Left out: OkHttp internals of MediaType.get and the request body as R8 inlined them; the lines below use the public calls.
                    int bodyFlag3 = xe.x_2.a_3;
                    me.i mediaTypeRegex3 = xe.o_2.e;
                    xe.o_2 jpegType3 = null;
                    */
                    MediaType jpegType3 = null;
                    try {
                        jpegType3 = MediaType.get("image/jpeg");
                    } catch (IllegalArgumentException ignored) {
                    }
                    detailBuilder.addPart(MultipartBody.Part.createFormData("foto_ektp_wajah", filename3, RequestBody.create(jpegBytes3, jpegType3)));
                    // Text fields are sent as typed, without trimming.
                    detailBuilder.addFormDataPart("nomor_ektp", nik);
                    detailBuilder.addFormDataPart("nama_ibu_kandung", motherName);
                    MultipartBody body = detailBuilder.build();
                    // The request runs on the fragment's lifecycle scope, so it is cancelled if
                    // the fragment is destroyed; the lambda receives the fragment, the built body
                    // and code 6.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(verifyRequestFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(verifyRequestFragment, body, 6).invoke(null, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
                // Validation failure: the message goes to the status sheet with the error type,
                // and nothing is sent.
                StatusBottomSheet statusBottomSheet6 = verifyRequestFragment.txAlertSheet;
                if (statusBottomSheet6 != null) {
                    statusBottomSheet6.showResponse("Gagal", errorMessage, "error", null);
                    return;
                }
                return;
        }
    }

    /**
     * Constructor used for every action except the alarm one; it stores the three values as given
     * and does not check that target and payload match what the branch for actionId casts them to.
     */
    public ActionClickListener2(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }
}
