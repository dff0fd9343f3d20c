/*
 * Routes many unrelated one-argument callbacks through a single Function1 class. Each instance
 * holds an integer kind and two captured objects. invoke switches on the kind, casts those objects
 * to the types that branch expects, and acts on the value passed in. The branches drive screens of
 * a payment app: withdrawal, logout and account confirmations, deposit and transfer history lists,
 * onboarding hand-off, sign-up OTP pages, prepaid operator prefixes, alarm row deletion and a bank
 * transfer receipt. Every branch returns Unit except kind 12, which returns the result of
 * PrinterActivity.onLoaderStateChanged, so the kind chosen at construction must match the real
 * types of all three values.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.lifecycle.f0_2;
import androidx.lifecycle.r0_2;
*/
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.sign.hilt.SignSharedViewModel;

import app.adapters2.BannerPagerAdapter;
import app.adapters2.DetailAdapter;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import adapters.HistoryAdapter;
*/
import app.adapters2.DownlineAdapter;
import app.adapters2.MultiTypeAdapter;

import app.alarm.AlarmBinder;
import app.alarm.AlarmDao;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import bottomsheet.ProgressDialog2;
*/
import com.google.android.material.bottomsheet.BottomSheetDialog;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import checks.Failures;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import closeables.CloseUtils;
*/
import kotlin.io.CloseableKt;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import collections.IterableUtils;
import collections.ListUtil;
import collections.ListUtils;
*/
import kotlin.collections.CollectionsKt;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import common.Unit;
*/
import kotlin.Unit;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import config.AppConfig;
*/
import com.bumptech.glide.request.RequestOptions;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import coroutines.CoroutineUtilsKt;
*/
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import database.Connection;
import database.Statement;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import dialogs.DialogHolder;
import dialogs.InfoDialog;
*/
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import errors.Logger;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import functions.BooleanCallback;
*/
import kotlin.jvm.functions.Function1;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import handlers.HandlerDispatcher;
*/

import app.contacts.HistoryListFragment;
import app.contacts.TransactionHistoryViewModel;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataPayment;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesama;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.print.DataLoader;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import app.account2.StatusBottomSheet;

import app.mainmenu.AccountSignInCoroutine;
import app.mainmenu.CategoryCallback;
import app.mainmenu.MainMenuActionHandler;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import navigation.BackStackEntry;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.DestinationNavigator;
import navigation.NavigationState;
import navigation.Options;
import navigation.OptionsBuilder;
import navigation.OptionsState;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import navstate.EntryState;
import navstate.NavigatorCore;
*/

import org.json.JSONObject;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import records.DataRecord;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import registry.RecordWriter;
*/

import app.request.ApiRequestLambda;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import runtime.Intrinsics;
import runtime.ObjectHolder;
import runtime.SelectorState;
*/
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import sequences.SequenceBuilders;
*/

import app.account.AccountViewModel;

import app.sheet.SheetDismissClickListener;
import app.sheet.TransactionSheet;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import sheet.WithdrawConfirmClickListener;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import storage.StorageUtils;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import strings.StringFormat;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import tasks.PendingRunnable;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import text.StringSplitter;
*/
import kotlin.text.StringsKt;

import app.transfer.TransferDetailClickListener;
import app.transfer.TransferHistoryViewModel;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;

import app.auth.challenge.AuthChallengeViewModel;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import app.auth.challenge.VerifyOtpSuspend;
*/
import app.auth.challenge.VerifyOtpSuspendKt;

// Single-argument callback whose behaviour is selected by kind; target and argument are the captured values.
public final class ActionDispatcher implements Function1 {
    /**
     * Second captured value, whose type depends on kind. Examples are the receiving Account in
     * kind 0, the launch Bundle in kind 3, the list of alarm ids in kind 17 and the
     * TransferDetailFragment in kind 18.
     */
    public final Object argument;
    /**
     * First captured value, usually the fragment, activity, adapter or view that the branch
     * updates. Kind 1 holds a MediatorLiveData here and kind 17 an AlarmDao.
     */
    public final Object target;
    /**
     * Selects the branch in invoke. A kind with no matching case falls to the default branch,
     * which casts target to ContactFormFragment, so the values must then have that branch's types.
     */
    public final int kind;

    /**
     * Stores the three values unchanged and validates nothing, so a mismatch between kind and the
     * value types only shows up as a ClassCastException when invoke casts them.
     */
    public ActionDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Copies the fields into locals once, then switches on kind. Kinds 20 to 22 end with break and
     * reach the shared return of Unit after the switch; every other case returns from inside
     * itself. The via local starts as the empty string and is only changed by kind 3.
     */
    @Override
    public final Object invoke(Object candidate) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        String via = "";
        switch (kind) {
            case 0:
                // Kind 0 handles a withdrawal amount typed for a downline. candidate is the amount
                // as a digit string and argument the receiving Account. It builds a confirmation
                // sheet listing the recipient's phone, name and formatted amount. The sheet is
                // filled and shown only when it exists and is not already attached, so a repeated
                // call while it is open does nothing.
                DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) target;
                Account account = (Account) argument;
                String amountText = (String) candidate;
                // getClass on a value used later acts as a null check: a null amount throws
                // NullPointerException here, before any parsing or view work.
                amountText.getClass();
                RequestOptions appConfig = NetworkConfig.requestOptions;
                // Long.parseLong accepts only an optional sign and digits. "50000" becomes 50000
                // and is then formatted, while text with separators, spaces or letters throws
                // NumberFormatException before the sheet is touched.
                String formatRupiah = PaymentHelper.formatRupiah(Long.parseLong(amountText), true);
                androidx.fragment.app.Fragment withdrawFragment = downlineWithdrawFragment.dialog;
                // The isAdded test keeps one DialogFragment from being shown twice; a second
                // invoke while the sheet is on screen skips the whole block.
                if (withdrawFragment != null && !withdrawFragment.isAdded()) {
                    // The three rows differ only in label and value; the other Detail constructor
                    // arguments are the same for each row.
                    ArrayList details = CollectionsKt.arrayListOf(new Detail[]{new Detail("No. Penerima", account.getPhone(), null, null, 12, null), new Detail("Nama Penerima", account.getName(), null, null, 12, null), new Detail("Nominal Penarikan", formatRupiah, null, null, 12, null)});
                    TransactionSheet transactionSheet = downlineWithdrawFragment.dialog;
                    if (transactionSheet != null) {
                        // The content view must be set before the findViewById calls below,
                        // because those look inside this layout. Each result is null-checked, so a
                        // layout without a given id skips only that step.
                        BottomSheetDialog progressDialog2 = transactionSheet.dialog;
                        progressDialog2.setContentView(R.layout.df_sheet_transfer_sesama_confirm);
                        RecyclerView recyclerView = (RecyclerView) progressDialog2.findViewById(R.id.rv_detail);
                        TextInputEditText textInputEditText = (TextInputEditText) progressDialog2.findViewById(R.id.pin);
                        MaterialButton materialButton = (MaterialButton) progressDialog2.findViewById(R.id.positive_button);
                        MaterialButton materialButton2 = (MaterialButton) progressDialog2.findViewById(R.id.negative_button);
                        CpInputEditText cpInputEditText = (CpInputEditText) progressDialog2.findViewById(R.id.pin_label);
                        if (cpInputEditText != null) {
                            cpInputEditText.setVisibility(0);
                        }
                        TextView textView = (TextView) progressDialog2.findViewById(R.id.responseTitle);
                        if (textView != null) {
                            textView.setText("Konfirmasi");
                        }
                        if (recyclerView != null) {
                            recyclerView.setAdapter(new DetailAdapter(details));
                        }
                        if (materialButton != null) {
                            materialButton.setText("Tarik Sekarang");
                        }
                        if (materialButton2 != null) {
                            materialButton2.setText("Batal");
                        }
                        if (materialButton != null) {
                            // The positive button's listener gets the sheet, the same raw amount
                            // string that was parsed above, the PIN field and the button itself,
                            // so the amount confirmed is the one shown in the rows.
                            materialButton.setOnClickListener(new app.sheet.ActionClickListener(transactionSheet, amountText, textInputEditText, materialButton));
                        }
                        if (materialButton2 != null) {
                            materialButton2.setOnClickListener(new SheetDismissClickListener(materialButton2, transactionSheet, 0));
                        }
                        if (materialButton2 != null) {
                            materialButton2.setVisibility(8);
                        }
                    }
                    androidx.fragment.app.DialogFragment confirmDialog = downlineWithdrawFragment.dialog;
                    if (confirmDialog != null) {
                        // The sheet is shown through the activity's fragment manager under the tag
                        // sheet_transfer_confirmation, not through the fragment's child manager.
                        confirmDialog.show(downlineWithdrawFragment.requireActivity().getSupportFragmentManager(), "sheet_transfer_confirmation");
                    }
                }
                return unit;
            case 1:
                // Kind 1 is a distinct-until-changed relay. The flag in argument stays true until
                // the first value passes, so the first candidate is forwarded even when it equals
                // the current value. After that, a candidate is forwarded only if it differs by
                // equals. Example: with current null and the flag true, a null candidate calls
                // setValue(null) and clears the flag; a second null is then dropped.
                MediatorLiveData mediator = (MediatorLiveData) target;
                Ref.BooleanRef selectorState = (Ref.BooleanRef) argument;
                Object currentValue = mediator.getValue();
                if (selectorState.element || ((currentValue == null && candidate != null) || (currentValue != null && !currentValue.equals(candidate)))) {
                    selectorState.element = false;
                    mediator.setValue(candidate);
                }
                return unit;
            case 2:
                // Kind 2 opens a tapped deposit history row; candidate is the row index. A deposit
                // with status WAITING and a non-blank checkout URL opens LinksActivity through the
                // main view model. Every other case opens DepositActivity with the deposit
                // serialised as JSON, including a null list.
                TransactionHistoryViewModel transactionHistoryViewModel = (TransactionHistoryViewModel) target;
                HistoryListFragment historyListFragment = (HistoryListFragment) argument;
                int intValue = ((Integer) candidate).intValue();
                ArrayList deposits = (ArrayList) transactionHistoryViewModel.depositItems.getValue();
                // get throws IndexOutOfBoundsException for an index outside the current list. A
                // null list leaves dataHistoryDeposit null, which leads to the DepositActivity
                // path with Gson's JSON for null.
                DataHistoryDeposit dataHistoryDeposit = deposits != null ? (DataHistoryDeposit) deposits.get(intValue) : null;
                // The status must equal WAITING exactly. The trailing null check keeps the payment
                // access below from running on a null deposit.
                if (Intrinsics.areEqual(dataHistoryDeposit != null ? dataHistoryDeposit.getStatus() : null, "WAITING") && dataHistoryDeposit != null) {
                    DataPayment payment = dataHistoryDeposit.getPayment();
                    if (payment != null) {
                        String checkout_url = payment.getCheckout_url();
                        // isBlank rejects both empty and whitespace-only URLs, so such a deposit
                        // falls through to the detail screen.
                        if (checkout_url != null && !StringsKt.isBlank(checkout_url)) {
                            Intent intent = new Intent(historyListFragment.getContext(), LinksActivity.class);
                            intent.putExtra("page", R.id.action_blankFragment_to_checkoutFragment);
                            intent.putExtra("userInfoString", historyListFragment.getAuthViewModel().accountJson);
                            intent.putExtra("userInfoString", dataHistoryDeposit.getPayment().getCheckout_url());
                            ((CategoryCallback) historyListFragment.mainViewModel$delegate.getValue()).postIntent(intent);
                            // Returning here keeps the detail screen below from also being
                            // launched for a deposit sent to checkout.
                            return unit;
                        }
                    }
                }
                Intent intent2 = new Intent(historyListFragment.getContext(), DepositActivity.class);
                intent2.putExtra("page", R.id.action_blankFragment_to_depositDetailFragment);
                // The deposit travels as a Gson JSON string under customer and the session token
                // under token, so the receiving screen must parse with matching field names.
                intent2.putExtra("customer", new Gson().toJson(dataHistoryDeposit));
                intent2.putExtra("token", historyListFragment.getAuthViewModel().token);
                intent2.addFlags(268435456);
                Context context = historyListFragment.getContext();
                // getContext is null once the fragment is detached. In that case nothing is
                // started and the call still returns Unit.
                if (context != null) {
                    context.startActivity(intent2);
                }
                return unit;
            case 3:
                // Kind 3 observes the onboarding login result; a null Boolean does nothing.
                // Otherwise it stores the token if logged in and stops observing. When no nextPage
                // is set and a non-zero id was passed, it copies the deep-link extras from the
                // launch Bundle into mainIntent. It then adds the account JSON and the login flag,
                // and starts the main intent.
                OnboardActivity onboardActivity = (OnboardActivity) target;
                Bundle bundle = (Bundle) argument;
                Boolean bool = (Boolean) candidate;
                int defaultPageIndex = OnboardActivity.DEFAULT_PAGE_INDEX;
                if (bool != null) {
                    boolean loggedIn = bool.booleanValue();
                    // Only a successful login writes the token, and commit writes synchronously,
                    // so the token is stored before the main activity is started below.
                    if (loggedIn) {
                        SharedPreferences.Editor edit = onboardActivity.getSharedPreferences("account", 0).edit();
                        edit.putString("token", onboardActivity.getOnboardViewModel().token);
                        edit.commit();
                    }
                    // Removing this activity's observers from loggedIn makes the handler one-shot,
                    // so a later change to loggedIn does not start the main activity again.
                    onboardActivity.getOnboardViewModel().loggedIn.removeObservers(onboardActivity);
                    String nextPage = onboardActivity.getOnboardViewModel().nextPage;
                    // Deep-link extras are copied only when nextPage is null or empty. With a
                    // nextPage set, the main intent carries just the account data and the login
                    // flag.
                    if (nextPage == null || nextPage.length() == 0) {
                        // Missing keys read as 0 through the default argument, and a null Bundle
                        // leaves nav and tab null and itemId 0.
                        Integer nav = bundle != null ? Integer.valueOf(bundle.getInt("nav", 0)) : null;
                        Integer tab = bundle != null ? Integer.valueOf(bundle.getInt("tab", 0)) : null;
                        int itemId = bundle != null ? bundle.getInt("id", 0) : 0;
                        if (bundle != null) {
                            // via keeps its empty-string start when the Bundle is null, when the
                            // key is absent, and when getString returns null.
                            String viaExtra = bundle.getString("via", "");
                            if (viaExtra != null) {
                                via = viaExtra;
                            }
                        }
                        // An id of 0 means no deep link: nav, tab, id and via are copied only when
                        // a non-zero id was passed.
                        if (itemId != 0) {
                            Intent intent3 = onboardActivity.mainIntent;
                            // mainIntent is a late-initialised property. Reading it before it is
                            // assigned throws UninitializedPropertyAccessException naming
                            // mainIntent, not a NullPointerException.
                            if (intent3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainIntent");
                                throw null;
                            }
                            intent3.putExtra("nav", nav);
                            intent3.putExtra("tab", tab);
                            intent3.putExtra("id", itemId);
                            intent3.putExtra("via", via);
                        }
                    }
                    Intent intent4 = onboardActivity.mainIntent;
                    if (intent4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainIntent");
                        throw null;
                    }
                    intent4.putExtra("userInfoString", onboardActivity.getOnboardViewModel().accountJson);
                    intent4.putExtra("login", loggedIn);
                    // addFlags combines bits with OR, so these three calls leave mainIntent with
                    // the union of the given values plus any flags it already had.
                    intent4.addFlags(67108864);
                    intent4.addFlags(65536);
                    intent4.addFlags(268468224);
                    Intent intent5 = onboardActivity.mainIntent;
                    if (intent5 != null) {
                        onboardActivity.startActivity(intent5);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainIntent");
                    throw null;
                }
                return unit;
            case 4:
                // Kind 4 handles a nominal picked in the selector. The text field gets the picked
                // value, and the selector's onNominalChanged callback, when set, receives the same
                // string. A null candidate throws at the getClass check before either happens.
                TextInputEditText textInputEditText2 = (TextInputEditText) target;
                CpNominalSelector cpNominalSelector = (CpNominalSelector) argument;
                CharSequence charSequence = (CharSequence) candidate;
                int defaultZero = CpNominalSelector.DEFAULT_ZERO;
                charSequence.getClass();
                textInputEditText2.setText(charSequence.toString());
                Function1 booleanCallback = cpNominalSelector.onNominalChanged;
                if (booleanCallback != null) {
                    booleanCallback.invoke(charSequence.toString());
                }
                return unit;
            case 5:
                // Kind 5 receives the answer from the logout confirmation dialog. The dialog held
                // in the ObjectRef is dismissed for either answer. On a confirmed answer, the
                // loading sheet is shown and the sign-out coroutine launched if the sheet is not
                // yet attached, and then the account preferences are cleared.
                Ref.ObjectRef dialogHolderRef = (Ref.ObjectRef) target;
                AccountFragment accountFragment = (AccountFragment) argument;
                boolean confirmed = ((Boolean) candidate).booleanValue();
                Object dialogValue = dialogHolderRef.element;
                // The ref must be filled before the dialog can answer; an empty ref throws
                // UninitializedPropertyAccessException naming dialog, and nothing else runs.
                if (dialogValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                ((AlertDialog) dialogValue).dismiss();
                if (confirmed) {
                    androidx.fragment.app.Fragment loadingFragment = accountFragment.loadingSheet;
                    // The loading sheet and the coroutine start only together inside this guard,
                    // so a second confirmation while the sheet is attached launches no second
                    // sign-out.
                    if (loadingFragment != null && !loadingFragment.isAdded()) {
                        StatusBottomSheet statusBottomSheet = accountFragment.loadingSheet;
                        if (statusBottomSheet != null) {
                            statusBottomSheet.showLoading();
                        }
                        androidx.fragment.app.DialogFragment loadingDialog = accountFragment.loadingSheet;
                        if (loadingDialog != null) {
                            loadingDialog.show(accountFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The coroutine runs in the fragment's lifecycle scope and is cancelled if
                        // that lifecycle is destroyed before it finishes.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AccountSignInCoroutine(1, accountFragment).run((kotlin.coroutines.Continuation) continuation));
                    }
                    // The account preferences are cleared on every confirmation, even when the
                    // guard above skipped the launch. apply writes them asynchronously, unlike the
                    // commit used in kind 3.
                    SharedPreferences.Editor edit2 = accountFragment.requireContext().getSharedPreferences("account", 0).edit();
                    edit2.clear();
                    edit2.apply();
                    return unit;
                }
                return unit;
            case 6:
                // Kind 6 tracks the home screen's loading state. While loading, only the shimmer
                // is made visible. When loading ends, the shimmer is hidden and the balance text
                // is set from the current client's saldo.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) target;
                HomeFragment homeFragment = (HomeFragment) argument;
                if (((Boolean) candidate).booleanValue()) {
                    shimmerFrameLayout.setVisibility(0);
                    return unit;
                }
                shimmerFrameLayout.setVisibility(8);
                ApplicationClient applicationClient = (ApplicationClient) homeFragment.getAuthViewModel().getClientLiveData().getValue();
                RequestOptions appConfig2 = NetworkConfig.requestOptions;
                UserClient userInfo;
                String saldo;
                // Any missing link among client, user info and saldo gives 0, so an absent balance
                // shows a formatted zero. A saldo with non-digit characters makes parseLong throw
                // NumberFormatException.
                String formatRupiah2 = PaymentHelper.formatRupiah((applicationClient == null || (userInfo = applicationClient.getUserInfo()) == null || (saldo = userInfo.getSaldo()) == null) ? 0L : Long.parseLong(saldo), true);
                TextView textView2 = homeFragment.balanceView;
                // balanceView may be null when no view is bound; the balance is then computed but
                // not shown.
                if (textView2 != null) {
                    textView2.setText(formatRupiah2);
                    return unit;
                }
                return unit;
            /* Left out: Navigation's own NavController/Navigator internals and a record writer, merged here by R8; nothing in the app makes kinds 7 to 9.
            case 7:
                Destination destination = (Destination) target;
                NavigatorCore navigatorCore = ((NavigationState) argument).controller;
                OptionsBuilder optionsBuilder = (OptionsBuilder) candidate;
                optionsBuilder.getClass();
                OptionsState optionsState = optionsBuilder.inner;
                // Both values start at 0 and are only set here, before the pop target is chosen.
                optionsState.startValue = 0;
                optionsState.endValue = 0;
                // Plain destinations leave the builder unchanged; only graphs may get a pop
                // target.
                if (destination instanceof DestinationGraph) {
                    int destinationSentinel = Destination.SENTINEL;
                    // Walks this graph's chain; if the current destination's parent is not on it, pops up to the root's last start destination.
                    Iterator chain = SequenceBuilders.generate(new SequenceStep(4), destination).iterator();
                    while (true) {
                        if (!chain.hasNext()) {
                            int graphSentinel = DestinationGraph.SENTINEL;
                            DestinationGraph graph = navigatorCore.graph;
                            if (graph == null) {
                                // The navigator needs a graph before any navigation; without one
                                // the branch returns null instead of Unit.
                                Failures.illegalState("You must call setGraph() before calling getGraph()");
                                return null;
                            }
                            // The sequence from the root graph always has at least one element,
                            // because it starts at the graph itself; the empty check guards that
                            // anyway.
                            Iterator starts = SequenceBuilders.generate(new SequenceStep(5), graph).iterator();
                            if (!starts.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object last = starts.next();
                            while (starts.hasNext()) {
                                last = starts.next();
                            }
                            // Pops up to and including the last destination in the step-5 sequence
                            // from the root graph.
                            optionsBuilder.targetId = ((Destination) last).info.id;
                            optionsBuilder.inclusive = true;
                            break;
                        }
                        Destination ancestor = (Destination) chain.next();
                        Destination current = navigatorCore.currentDestination();
                        if (Intrinsics.areEqual(ancestor, current != null ? current.parent : null)) {
                            break;
                        }
                    }
                }
                return unit;
            case 8:
                DestinationNavigator navigator = (DestinationNavigator) target;
                Options options = (Options) argument;
                BackStackEntry entry = (BackStackEntry) candidate;
                entry.getClass();
                EntryState entryState = entry.state;
                Destination entryDestination = entry.destination;
                // A null destination is kept as null and the entry is skipped with a null result.
                if (entryDestination == null) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    // navigate may replace the destination or reject it with null; a rejected
                    // entry yields null.
                    Destination resolved = navigator.navigate(entryDestination, entryState.arguments(), options);
                    if (resolved != null) {
                        // The entry is reused only if the destination did not change; otherwise a
                        // new entry is built with the new destination's defaults merged into the
                        // old arguments.
                        if (resolved.equals(entryDestination)) {
                            result = entry;
                        } else {
                            result = navigator.state().createEntry(resolved, resolved.withDefaults(entryState.arguments()));
                        }
                    }
                }
                return result;
            case 9:
                RecordWriter recordWriter = (RecordWriter) target;
                String recordValue = (String) argument;
                DataRecord dataRecord = (DataRecord) candidate;
                // The record carries the value under KEY before it is written, and the same value
                // is also passed to the writer.
                dataRecord.put(RecordWriter.KEY, recordValue);
                recordWriter.write(dataRecord, recordValue);
                // Returns null rather than Unit; callers of this kind must accept that.
                return null;
            */
            case 10:
                // Kind 10 rebuilds the transfer history list. All old rows are removed and
                // reported, then each TransferSesama in candidate becomes one History row. The
                // current user's phone, read from the session's account JSON, decides each row's
                // direction.
                DownlineAdapter historyAdapter = (DownlineAdapter) target;
                TransferHistoryViewModel transferHistoryViewModel = (TransferHistoryViewModel) argument;
                ArrayList transfers = (ArrayList) candidate;
                ArrayList historyItems = historyAdapter.items;
                int size = historyItems.size();
                // The size is taken before clear, so notifyItemRangeRemoved reports exactly the
                // rows that were there. An empty result list returns right after this step and
                // leaves the adapter empty.
                historyItems.clear();
                historyAdapter.notifyItemRangeRemoved(0, size);
                if (transfers.isEmpty()) {
                    return unit;
                }
                Gson gson = new Gson();
                AccountViewModel accountViewModel = transferHistoryViewModel.session;
                Account account2 = gson.fromJson(accountViewModel != null ? accountViewModel.accountJson : null, Account.class);
                Iterator transferIterator = transfers.iterator();
                transferIterator.getClass();
                while (transferIterator.hasNext()) {
                    Object transferItem = transferIterator.next();
                    transferItem.getClass();
                    TransferSesama transferSesama = (TransferSesama) transferItem;
                    TransferSesamaMember fromCustomer = transferSesama.getFrom_customer();
                    String title;
                    // A transfer whose sender phone equals the user's phone is outgoing and titled
                    // Kirim ke plus the receiver's name. Any other transfer, including one with no
                    // sender, is titled Terima Uang. Example: user phone P, sender phone P and
                    // receiver name N give Kirim ke N.
                    if (Intrinsics.areEqual(account2.getPhone(), fromCustomer != null ? fromCustomer.getPhone() : null)) {
                        TransferSesamaMember toCustomer = transferSesama.getTo_customer();
                        title = "Kirim ke " + (toCustomer != null ? toCustomer.getName() : null);
                    } else {
                        title = "Terima Uang";
                    }
                    TransferSesamaMember fromCustomer2 = transferSesama.getFrom_customer();
                    // The phone shown is the other party's: the receiver for an outgoing transfer
                    // and the sender otherwise, decided by the same comparison as the title.
                    TransferSesamaMember counterpart = Intrinsics.areEqual(account2.getPhone(), fromCustomer2 != null ? fromCustomer2.getPhone() : null) ? transferSesama.getTo_customer() : transferSesama.getFrom_customer();
                    String phone = counterpart != null ? counterpart.getPhone() : null;
                    // The id gets a # prefix, and a null nominal is shown as a formatted zero.
                    // Every row uses the success colour whatever its status.
                    String transferId = "#" + transferSesama.getId();
                    String date = transferSesama.getDate();
                    RequestOptions appConfig3 = NetworkConfig.requestOptions;
                    String nominal = transferSesama.getNominal();
                    historyItems.add(new History(date, title, phone, transferId, PaymentHelper.formatRupiah(nominal != null ? Long.parseLong(nominal) : 0L, true), transferSesama.getStatus(), R.color.colorSuccess));
                }
                // Rows are reported from position 0 with the count of transfers, which matches
                // what was added, since each transfer adds exactly one row.
                historyAdapter.notifyItemRangeInserted(0, transfers.size());
                return unit;
            case 11:
                // Kind 11 handles a tapped product tile. The handler held in the adapter's items
                // field receives both the group and the product. A null product throws at the
                // getClass check first.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                HomeProductGroup homeProductGroup = (HomeProductGroup) argument;
                HomeProduct homeProduct = (HomeProduct) candidate;
                homeProduct.getClass();
                ((MainMenuActionHandler) multiTypeAdapter.items).invoke(homeProductGroup, homeProduct);
                return unit;
            case 12:
                // Kind 12 hands the activity, card and loader state to PrinterActivity and returns
                // that call's result instead of Unit.
                return PrinterActivity.onLoaderStateChanged((PrinterActivity) target, (CardView) argument, (DataLoader) candidate);
            case 13:
                // Kind 13 receives the operator list for a prepaid category. It clears the request
                // flag, drops operators without a prefix and caches the rest. When the category's
                // withPrefix equals the purchase_prefix string, it also records the shortest and
                // longest single prefix across all comma-separated lists, and maps each product
                // name to its first prefix list.
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) target;
                PrabayarCategory prabayarCategory = (PrabayarCategory) argument;
                List operators = (List) candidate;
                // isRequesting is cleared before anything can throw, so a new request is allowed
                // even if a null list throws on the next line.
                purchasePrabayarFragment.isRequesting = false;
                operators.getClass();
                ArrayList prefixedOperators = new ArrayList();
                for (Object operatorItem : operators) {
                    String prefix = ((Operator) operatorItem).getPrefix();
                    // Operators whose prefix is null or empty are left out of cachedVouchers, so
                    // every later split works on a non-empty string.
                    if (prefix != null && prefix.length() != 0) {
                        prefixedOperators.add(operatorItem);
                    }
                }
                purchasePrabayarFragment.cachedVouchers = prefixedOperators;
                // For other categories the filtered cache is stored, but the two length fields and
                // the map keep their earlier values.
                if (Intrinsics.areEqual(prabayarCategory.getWithPrefix(), purchasePrabayarFragment.getString(R.string.purchase_prefix))) {
                    Object cachedVouchers = purchasePrabayarFragment.cachedVouchers;
                    ArrayList prefixes = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) cachedVouchers, 10));
                    Iterator voucherIterator = ((Iterable) cachedVouchers).iterator();
                    while (voucherIterator.hasNext()) {
                        prefixes.add(((Operator) voucherIterator.next()).getPrefix());
                    }
                    // prefixes is empty only when no operator had a prefix. In that case both
                    // length fields and voucherMap stay unchanged.
                    if (!prefixes.isEmpty()) {
                        ArrayList lengthsForMin = new ArrayList(CollectionsKt.collectionSizeOrDefault(prefixes, 10));
                        int prefixCount = prefixes.size();
                        int minIndex = 0;
                        while (minIndex < prefixCount) {
                            Object prefixList = prefixes.get(minIndex);
                            minIndex++;
                            // Each prefix list is split on commas with no limit, and each piece's
                            // length is recorded. Example: "0811,0812" gives [4, 4] and
                            // "0899,08123" gives [4, 5].
                            Iterable parts = StringsKt.split((CharSequence) prefixList, new String[]{","}, false, 0);
                            ArrayList partLengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (Object part : parts) {
                                partLengths.add(Integer.valueOf(((String) part).length()));
                            }
                            lengthsForMin.add(partLengths);
                        }
                        Iterator minIterator = lengthsForMin.iterator();
                        // This branch cannot be taken here: lengthsForMin has one entry per prefix
                        // list, and prefixes was checked non-empty above.
                        if (!minIterator.hasNext()) {
                            /* Left out: Kotlin's internal empty-collection error as R8 inlined it; the throw below is what the public call does.
                            Logger.onEmpty();
                            return null;
                            */
                            throw new NoSuchElementException();
                        }
                        // Takes the minimum within each list, then the smallest of those. split
                        // always returns at least one piece, so minOrThrow does not fail on an
                        // inner list. With the example lists, 4 and 4 give 4, stored in
                        // selectedPosition.
                        int minLength = ((Number) CollectionsKt.minOrThrow((Iterable<Integer>) (List) minIterator.next())).intValue();
                        while (minIterator.hasNext()) {
                            int candidateLength = ((Number) CollectionsKt.minOrThrow((Iterable<Integer>) (List) minIterator.next())).intValue();
                            if (minLength > candidateLength) {
                                minLength = candidateLength;
                            }
                        }
                        purchasePrabayarFragment.selectedPosition = minLength;
                        ArrayList lengthsForMax = new ArrayList(CollectionsKt.collectionSizeOrDefault(prefixes, 10));
                        int prefixCount2 = prefixes.size();
                        int maxIndex = 0;
                        while (maxIndex < prefixCount2) {
                            Object prefixList2 = prefixes.get(maxIndex);
                            maxIndex++;
                            // The same split is repeated for the maximum. An empty piece between
                            // two commas has length 0 and can only lower the minimum.
                            Iterable parts2 = StringsKt.split((CharSequence) prefixList2, new String[]{","}, false, 0);
                            ArrayList partLengths2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts2, 10));
                            for (Object part2 : parts2) {
                                partLengths2.add(Integer.valueOf(((String) part2).length()));
                            }
                            lengthsForMax.add(partLengths2);
                        }
                        Iterator maxIterator = lengthsForMax.iterator();
                        if (!maxIterator.hasNext()) {
                            /* Left out: Kotlin's internal empty-collection error as R8 inlined it; the throw below is what the public call does.
                            Logger.onEmpty();
                            return null;
                            */
                            throw new NoSuchElementException();
                        }
                        // Takes the maximum within each list, then the largest of those. With the
                        // example lists, 4 and 5 give 5, stored in requestType.
                        int maxLength = ((Number) CollectionsKt.maxOrThrow((Iterable<Integer>) (List) maxIterator.next())).intValue();
                        while (maxIterator.hasNext()) {
                            int candidateLength2 = ((Number) CollectionsKt.maxOrThrow((Iterable<Integer>) (List) maxIterator.next())).intValue();
                            if (maxLength < candidateLength2) {
                                maxLength = candidateLength2;
                            }
                        }
                        purchasePrabayarFragment.requestType = maxLength;
                        Iterator operatorIterator = ((Iterable) purchasePrabayarFragment.cachedVouchers).iterator();
                        while (operatorIterator.hasNext()) {
                            Operator operator = (Operator) operatorIterator.next();
                            LinkedHashMap voucherMap = purchasePrabayarFragment.voucherMap;
                            String product_name = operator.getProduct_name();
                            // Only the first operator for each product name is stored. Later
                            // operators with the same name, and entries left from earlier calls,
                            // keep the prefix already in the map.
                            if (voucherMap.get(product_name) == null) {
                                voucherMap.put(product_name, operator.getPrefix());
                            }
                        }
                        return unit;
                    }
                }
                return unit;
            case 14:
                // Kind 14 handles the result of a postpaid lookup. The empty-state card is hidden
                // first. A true result shows the input group. A false result shows the card again
                // and hides the inputs only when the view model has no results, so existing
                // results keep the card hidden.
                CardView cardView = (CardView) target;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) argument;
                Boolean bool2 = (Boolean) candidate;
                cardView.setVisibility(8);
                if (bool2.booleanValue()) {
                    Group group = purchasePrabayarPostpaidFragment.inputGroup;
                    if (group != null) {
                        group.setVisibility(0);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("inputGroup");
                    throw null;
                }
                Collection collection = (Collection) purchasePrabayarPostpaidFragment.getViewModel().results.getValue();
                if (collection != null && !collection.isEmpty()) {
                    return unit;
                }
                cardView.setVisibility(0);
                Group group2 = purchasePrabayarPostpaidFragment.inputGroup;
                if (group2 != null) {
                    group2.setVisibility(8);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputGroup");
                throw null;
            case 15:
                // Kind 15 switches the sign-up verification screen between the method list
                // (default), the data completion form (dataCompletion) and OTP entry (verifyOtp).
                // Any other non-null name changes no views. After any non-null page, including an
                // unmatched one, statusInput is reset to null; a null page does nothing.
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = (SignUpVerifyMethodFragment) target;
                View view = (View) argument;
                String page = (String) candidate;
                if (page != null) {
                    // The hash comparisons only narrow the choice and equals still decides, so a
                    // different string with a colliding hash takes no branch.
                    int hashCode = page.hashCode();
                    if (hashCode != -1695895566) {
                        if (hashCode != -671177946) {
                            if (hashCode == 1544803905 && page.equals("default")) {
                                View view2 = signUpVerifyMethodFragment.listVerifyMethod;
                                if (view2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listVerifyMethod");
                                    throw null;
                                }
                                view2.setVisibility(0);
                                Group group3 = signUpVerifyMethodFragment.signConfirm;
                                if (group3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                                    throw null;
                                }
                                group3.setVisibility(8);
                                View view3 = signUpVerifyMethodFragment.linearlayoutDataCompletion;
                                if (view3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("linearlayoutDataCompletion");
                                    throw null;
                                }
                                view3.setVisibility(8);
                                TextView textView3 = signUpVerifyMethodFragment.title;
                                if (textView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("title");
                                    throw null;
                                }
                                textView3.setText(signUpVerifyMethodFragment.getString(R.string.sign_verify_page));
                                TextView textView4 = signUpVerifyMethodFragment.message;
                                if (textView4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("message");
                                    throw null;
                                }
                                textView4.setText(signUpVerifyMethodFragment.getString(R.string.sign_verify_desc));
                            }
                        } else if (page.equals("dataCompletion")) {
                            View view4 = signUpVerifyMethodFragment.listVerifyMethod;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listVerifyMethod");
                                throw null;
                            }
                            view4.setVisibility(8);
                            View view5 = signUpVerifyMethodFragment.linearlayoutDataCompletion;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("linearlayoutDataCompletion");
                                throw null;
                            }
                            view5.setVisibility(0);
                            TextView textView5 = signUpVerifyMethodFragment.title;
                            if (textView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("title");
                                throw null;
                            }
                            VerifyMethod verifyMethod = (VerifyMethod) signUpVerifyMethodFragment.getViewModel().getResend().getValue();
                            // The title is formatted with the resend method's name, which is
                            // passed as null when no method is set.
                            textView5.setText(signUpVerifyMethodFragment.getResources().getString(R.string.sign_up_verifymethod_page, verifyMethod != null ? verifyMethod.getName() : null));
                            ((TextInputEditText) view.findViewById(R.id.answer)).setText("");
                            VerifyMethod verifyMethod2 = (VerifyMethod) signUpVerifyMethodFragment.getViewModel().getResend().getValue();
                            String methodName;
                            // The name is lower-cased with Locale.ROOT so the match does not
                            // depend on the device language. sms and whatsapp clear the email
                            // field and show only the phone field; email does the reverse. Any
                            // other name leaves both fields as they were.
                            String lowerCase = (verifyMethod2 == null || (methodName = verifyMethod2.getName()) == null) ? null : methodName.toLowerCase(Locale.ROOT);
                            if (lowerCase != null) {
                                int hashCode2 = lowerCase.hashCode();
                                if (hashCode2 != 96619420) {
                                    if ((hashCode2 == 114009 && lowerCase.equals("sms")) || (hashCode2 == 1934780818 && lowerCase.equals("whatsapp"))) {
                                        ((TextInputEditText) view.findViewById(R.id.email)).setText("");
                                        TextView textView6 = signUpVerifyMethodFragment.message;
                                        if (textView6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("message");
                                            throw null;
                                        }
                                        textView6.setText(signUpVerifyMethodFragment.getString(R.string.sign_data_completion_phone_desc));
                                        View view6 = signUpVerifyMethodFragment.editTextPhoneNumber;
                                        if (view6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                                            throw null;
                                        }
                                        view6.setVisibility(0);
                                        View view7 = signUpVerifyMethodFragment.editTextEmail;
                                        if (view7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                                            throw null;
                                        }
                                        view7.setVisibility(8);
                                    }
                                } else if (lowerCase.equals("email")) {
                                    ((TextInputEditText) view.findViewById(R.id.phoneNumber)).setText("");
                                    TextView textView7 = signUpVerifyMethodFragment.message;
                                    if (textView7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("message");
                                        throw null;
                                    }
                                    textView7.setText(signUpVerifyMethodFragment.getString(R.string.sign_data_completion_email_desc));
                                    View view8 = signUpVerifyMethodFragment.editTextPhoneNumber;
                                    if (view8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                                        throw null;
                                    }
                                    view8.setVisibility(8);
                                    View view9 = signUpVerifyMethodFragment.editTextEmail;
                                    if (view9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                                        throw null;
                                    }
                                    view9.setVisibility(0);
                                }
                            }
                        }
                    } else if (page.equals("verifyOtp")) {
                        View view10 = signUpVerifyMethodFragment.linearlayoutDataCompletion;
                        if (view10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("linearlayoutDataCompletion");
                            throw null;
                        }
                        view10.setVisibility(8);
                        Group group4 = signUpVerifyMethodFragment.signConfirm;
                        if (group4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                            throw null;
                        }
                        group4.setVisibility(0);
                        TextView textView8 = signUpVerifyMethodFragment.title;
                        if (textView8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("title");
                            throw null;
                        }
                        textView8.setText(signUpVerifyMethodFragment.getString(R.string.sign_confirm_page));
                        TextView textView9 = signUpVerifyMethodFragment.message;
                        if (textView9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                        textView9.setText(signUpVerifyMethodFragment.getString(R.string.sign_confirm_desc));
                        View view11 = signUpVerifyMethodFragment.editTextNumber1;
                        if (view11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        // Focus moves to the first OTP digit so entry starts there.
                        view11.requestFocus();
                    }
                    // Runs after every non-null page name, clearing any earlier input status
                    // whichever page is now shown.
                    signUpVerifyMethodFragment.getViewModel().getStatusInput().setValue(null);
                }
                return unit;
            case 16:
                // Kind 16 submits the six-digit OTP. The digits are joined in field order, focus
                // returns to the first field, the loading flag is raised and the restore or
                // register submission is launched in the view model's scope. All six fields are
                // then emptied. The candidate Boolean is only checked for null.
                SignUpVerifyMethodFragment signUpVerifyMethodFragment2 = (SignUpVerifyMethodFragment) target;
                ApplicationClient applicationClient2 = (ApplicationClient) argument;
                ((Boolean) candidate).getClass();
                EditText editText = signUpVerifyMethodFragment2.editTextNumber1;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                Editable text = editText.getText();
                EditText editText2 = signUpVerifyMethodFragment2.editTextNumber2;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                Editable text2 = editText2.getText();
                EditText editText3 = signUpVerifyMethodFragment2.editTextNumber3;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                Editable text3 = editText3.getText();
                EditText editText4 = signUpVerifyMethodFragment2.editTextNumber4;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                Editable text4 = editText4.getText();
                EditText editText5 = signUpVerifyMethodFragment2.editTextNumber5;
                if (editText5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                Editable text5 = editText5.getText();
                EditText editText6 = signUpVerifyMethodFragment2.editTextNumber6;
                if (editText6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                // Empty fields add nothing, so the code is shorter than six characters if a digit
                // is missing. Example: fields 1,2,3,4,5,6 give "123456"; fields 1,2,empty,4,5,6
                // give "12456".
                String otpCode = text + "" + text2 + "" + text3 + "" + text4 + "" + text5 + "" + editText6.getText();
                EditText editText7 = signUpVerifyMethodFragment2.editTextNumber1;
                if (editText7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                editText7.requestFocus();
                // Only a client whose resetState is exactly TRUE takes the restore path. A null
                // client, or a resetState that is null or false, goes to registration.
                if (applicationClient2 != null ? Intrinsics.areEqual(applicationClient2.getResetState(), Boolean.TRUE) : false) {
                    AuthChallengeViewModel authViewModel = signUpVerifyMethodFragment2.getViewModel();
                    AccountViewModel session = signUpVerifyMethodFragment2.getSession();
                    // The loading flag is raised before the coroutine starts, so it is already
                    // true while the submission runs.
                    authViewModel.getLoadingInput().setValue(Boolean.TRUE);
                    // The code is an immutable String captured by the lambda, so clearing the
                    // fields afterwards does not change what is submitted.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyOtpSuspendKt.submitOtpRestore(authViewModel, session, otpCode, (kotlin.coroutines.Continuation) continuation));
                } else {
                    AuthChallengeViewModel authViewModel2 = signUpVerifyMethodFragment2.getViewModel();
                    AccountViewModel session2 = signUpVerifyMethodFragment2.getSession();
                    authViewModel2.getLoadingInput().setValue(Boolean.TRUE);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyOtpSuspendKt.submitOtpRegister(authViewModel2, session2, otpCode, (kotlin.coroutines.Continuation) continuation));
                }
                // The fields are cleared right after the launch, whatever the submission's
                // outcome, so a failed attempt needs all six digits again.
                EditText editText8 = signUpVerifyMethodFragment2.editTextNumber1;
                if (editText8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                editText8.setText("");
                EditText editText9 = signUpVerifyMethodFragment2.editTextNumber2;
                if (editText9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                editText9.setText("");
                EditText editText10 = signUpVerifyMethodFragment2.editTextNumber3;
                if (editText10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                editText10.setText("");
                EditText editText11 = signUpVerifyMethodFragment2.editTextNumber4;
                if (editText11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                editText11.setText("");
                EditText editText12 = signUpVerifyMethodFragment2.editTextNumber5;
                if (editText12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                editText12.setText("");
                EditText editText13 = signUpVerifyMethodFragment2.editTextNumber6;
                if (editText13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                editText13.setText("");
                return unit;
            case 17:
                // Kind 17 deletes alarm rows by id inside the given database connection. One
                // DELETE statement is compiled and reused for every id, and null ids are skipped.
                // The statement is closed whether the loop ends normally or throws.
                AlarmDao alarmDao = (AlarmDao) target;
                Iterable alarmIds = (List) argument;
                SupportSQLiteDatabase connection = (SupportSQLiteDatabase) candidate;
                connection.getClass();
                AlarmBinder alarmBinder = alarmDao.insertBinder;
                SupportSQLiteStatement statement = connection.compileStatement("DELETE FROM `alarms` WHERE `id` = ?");
                try {
                    for (Object alarmId : alarmIds) {
                        if (alarmId != null) {
                            // The binder writes the id into the single placeholder;
                            // executeUpdateDelete then removes at most the rows with that id, and
                            // an id with no row removes nothing.
                            alarmBinder.bind(statement, alarmId);
                            statement.executeUpdateDelete();
                            // Clearing the bindings resets the placeholder so the next id binds
                            // into a clean statement.
                            statement.clearBindings();
                            /* Left out: Room's internal change tracking, which no public API offers.
                            StorageUtils.markChanged(connection);
                            */
                        }
                    }
                } catch (Throwable failure) {
                    // On failure the statement is closed with the original error. closeFinally
                    // adds any close failure to it as suppressed, and the original error
                    // propagates.
                    try {
                        throw failure;
                    } finally {
                        CloseableKt.closeFinally(statement, failure);
                    }
                }
                // On the normal path the statement is closed with no cause, so a close failure
                // here propagates on its own.
                CloseableKt.closeFinally(statement, null);
                return unit;
            case 18:
                // Kind 18 fills the transfer detail screen; target is its root view and argument
                // its fragment.
                return bindTransferDetail(candidate);
            /* Left out: kotlinx-coroutines' Handler dispatcher internals merged here by R8; nothing in the app makes kind 19.
            case 19:
                ((HandlerDispatcher) target).handler.removeCallbacks((PendingRunnable) argument);
                return unit;
            */
            case 20:
                // Kinds 20, 21 and 22 share one pattern for the account delete, outlet and PIN
                // confirmations. The fragment's dialog is dismissed for any answer. On a confirmed
                // answer, the fragment's loading sheet is shown and an ApiRequestLambda tagged 1,
                // 2 or 3 is launched in its lifecycle scope. Kind 20 passes the input field
                // itself, while 21 and 22 pass a String captured at construction.
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) target;
                TextInputEditText textInputEditText3 = (TextInputEditText) argument;
                boolean deleteConfirmed = ((Boolean) candidate).booleanValue();
                AppCompatDialog infoDialog = accountDeleteFragment.dialog;
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                if (deleteConfirmed) {
                    androidx.fragment.app.Fragment deleteLoadingFragment = accountDeleteFragment.sessionManager;
                    // The request is launched only when the loading sheet exists and is not
                    // attached, so a repeated confirmation while loading starts no second request.
                    if (deleteLoadingFragment != null && !deleteLoadingFragment.isAdded()) {
                        StatusBottomSheet statusBottomSheet2 = accountDeleteFragment.sessionManager;
                        if (statusBottomSheet2 != null) {
                            statusBottomSheet2.showLoading();
                        }
                        androidx.fragment.app.DialogFragment deleteLoadingDialog = accountDeleteFragment.sessionManager;
                        if (deleteLoadingDialog != null) {
                            deleteLoadingDialog.show(accountDeleteFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountDeleteFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(accountDeleteFragment, textInputEditText3, 1).invoke(null, (kotlin.coroutines.Continuation) continuation));
                        // Both break statements leave the switch and return Unit from after it,
                        // like the unconfirmed path.
                        break;
                    }
                }
                break;
            case 21:
                // Same flow as kind 20, using the outlet fragment's dialog and loading sheet and
                // passing the captured outlet String.
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) target;
                String outletValue = (String) argument;
                boolean outletConfirmed = ((Boolean) candidate).booleanValue();
                AppCompatDialog infoDialog2 = accountOutletFragment.dialog;
                if (infoDialog2 != null) {
                    infoDialog2.dismiss();
                }
                if (outletConfirmed) {
                    androidx.fragment.app.Fragment outletLoadingFragment = accountOutletFragment.sessionManager;
                    if (outletLoadingFragment != null && !outletLoadingFragment.isAdded()) {
                        StatusBottomSheet statusBottomSheet3 = accountOutletFragment.sessionManager;
                        if (statusBottomSheet3 != null) {
                            statusBottomSheet3.showLoading();
                        }
                        androidx.fragment.app.DialogFragment outletLoadingDialog = accountOutletFragment.sessionManager;
                        if (outletLoadingDialog != null) {
                            outletLoadingDialog.show(accountOutletFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountOutletFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(accountOutletFragment, outletValue, 2).invoke(null, (kotlin.coroutines.Continuation) continuation));
                        break;
                    }
                }
                break;
            case 22:
                // Same flow again for the PIN fragment, whose loading sheet is held in its
                // alertDialog field.
                AccountPinFragment accountPinFragment = (AccountPinFragment) target;
                String pinValue = (String) argument;
                boolean pinConfirmed = ((Boolean) candidate).booleanValue();
                AppCompatDialog infoDialog3 = accountPinFragment.dialog;
                if (infoDialog3 != null) {
                    infoDialog3.dismiss();
                }
                if (pinConfirmed) {
                    androidx.fragment.app.Fragment pinLoadingFragment = accountPinFragment.alertDialog;
                    if (pinLoadingFragment != null && !pinLoadingFragment.isAdded()) {
                        StatusBottomSheet statusBottomSheet4 = accountPinFragment.alertDialog;
                        if (statusBottomSheet4 != null) {
                            statusBottomSheet4.showLoading();
                        }
                        androidx.fragment.app.DialogFragment pinLoadingDialog = accountPinFragment.alertDialog;
                        if (pinLoadingDialog != null) {
                            pinLoadingDialog.show(accountPinFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountPinFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(accountPinFragment, pinValue, 3).invoke(null, (kotlin.coroutines.Continuation) continuation));
                        break;
                    }
                }
                break;
            case 23:
                // Kind 23 handles a chosen verification method. The title and message switch to
                // the sending text, the loader is shown and the events list is reset to an empty
                // list. A task carrying the fragment, view and method is then launched in the
                // fragment's lifecycle scope.
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) target;
                // Reuses the view local declared in kind 15, since switch cases share one scope;
                // it is assigned here before any use in this case.
                view = (View) argument;
                VerifyMethod verifyMethod3 = (VerifyMethod) candidate;
                // A null method throws here, before any view is changed.
                verifyMethod3.getClass();
                TextView textView10 = accountVerifyMethodFragment.titleTextView;
                if (textView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
                textView10.setText(accountVerifyMethodFragment.getString(R.string.sign_send_otp));
                TextView textView11 = accountVerifyMethodFragment.messageTextView;
                if (textView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageTextView");
                    throw null;
                }
                textView11.setText(accountVerifyMethodFragment.getString(R.string.sign_send_wait));
                View view12 = accountVerifyMethodFragment.loader;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loader");
                    throw null;
                }
                view12.setVisibility(0);
                SignSharedViewModel signSharedViewModel = accountVerifyMethodFragment.getVerifyViewModel();
                ArrayList emptyMethods = new ArrayList();
                // postValue hands the empty list to the main thread later, so observers do not see
                // it during this call.
                signSharedViewModel.events.postValue(emptyMethods);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountVerifyMethodFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrayerWorkTask(accountVerifyMethodFragment, view, verifyMethod3, null, 17));
                return unit;
            case 24:
                // Kind 24 receives new banner items for the verification screen. Old items are
                // removed and reported only if there were any, and new ones are added and reported
                // only if present. The loader is hidden once at least one item has arrived, so an
                // empty list leaves it visible.
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) target;
                AccountVerifyMethodFragment accountVerifyMethodFragment2 = (AccountVerifyMethodFragment) argument;
                ArrayList newItems = (ArrayList) candidate;
                newItems.getClass();
                ArrayList adapterItems = bannerPagerAdapter.items;
                if (!adapterItems.isEmpty()) {
                    // The size is read before clear so the removal notice covers exactly the old
                    // rows.
                    int size4 = adapterItems.size();
                    adapterItems.clear();
                    bannerPagerAdapter.notifyRemoved(0, size4);
                }
                if (!newItems.isEmpty()) {
                    adapterItems.addAll(newItems);
                    bannerPagerAdapter.notifyInserted(0, newItems.size());
                }
                if (newItems.size() > 0) {
                    View view13 = accountVerifyMethodFragment2.loader;
                    if (view13 != null) {
                        view13.setVisibility(8);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loader");
                    throw null;
                }
                return unit;
            default:
                // Every kind not listed above lands here. A true result on a contact form opened
                // from Purchase sets the entered text as the String extra value in the activity
                // result and finishes the activity. Any other source, or a false result, does
                // nothing.
                ContactFormFragment contactFormFragment = (ContactFormFragment) target;
                TextInputEditText textInputEditText4 = (TextInputEditText) argument;
                if (((Boolean) candidate).booleanValue() && Intrinsics.areEqual(contactFormFragment.getViewModel().source, "Purchase")) {
                    Intent intent6 = new Intent();
                    // String.valueOf turns a null text into the string null instead of throwing.
                    intent6.putExtra("value", String.valueOf(textInputEditText4.getText()));
                    contactFormFragment.requireActivity().setResult(-1, intent6);
                    contactFormFragment.requireActivity().finish();
                    return unit;
                }
                return unit;
        }
        // Reached only by kinds 20 to 22, which end with break.
        return unit;
    }

    /**
     * Fills the transfer detail screen in target from a TransferBankDetail. It sets up the toolbar
     * refresh button and hides printing. For a non-null detail it also sets the status icon and
     * text, the list of detail rows and the message, and for a successful transfer the share and
     * print actions. A null detail leaves only the refresh button and the hidden print button.
     */
    private final Object bindTransferDetail(Object candidate) {
        try {
            TransferBankDetail transferBankDetail = (TransferBankDetail) candidate;
            View view = (View) target;
            CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (cpToolbar != null) {
                ImageButton imageButton = (ImageButton) cpToolbar.findViewById(R.id.toolbarMore);
                if (imageButton != null) {
                    imageButton.setImageResource(R.drawable.ic_top_refresh);
                    imageButton.setVisibility(0);
                    // The refresh listener is set for every status. SUCCESS then turns the button
                    // into share, and statuses other than PENDING, INQUIRY and HOLDON hide it, so
                    // only those three keep refresh.
                    imageButton.setOnClickListener(new ActionClickListener(25, (TransferDetailFragment) argument));
                }
            }
            ((MaterialButton) view.findViewById(R.id.btn_print)).setVisibility(8);
            // The print button was hidden above before the status was known; it is shown again
            // only for a successful transfer with the print add-on.
            if (transferBankDetail != null) {
                RequestOptions appConfig = NetworkConfig.requestOptions;
                // A null status becomes the text null through String.valueOf. If the returned JSON
                // lacks a status key, getString throws JSONException, which the catch below passes
                // on unchanged.
                JSONObject mapStatusBadge = PaymentHelper.mapStatusBadge(String.valueOf(transferBankDetail.getStatus()));
                ImageView imageView = (ImageView) view.findViewById(R.id.img_status);
                if (imageView != null) {
                    // Three outcomes: SUCCESS gets the check image and a share button; PENDING,
                    // INQUIRY and HOLDON get the waiting image and keep refresh; any other status,
                    // including null, gets the error image and hides the toolbar button.
                    if (!Intrinsics.areEqual(transferBankDetail.getStatus(), "SUCCESS")) {
                        if (Intrinsics.areEqual(transferBankDetail.getStatus(), "PENDING") || Intrinsics.areEqual(transferBankDetail.getStatus(), "INQUIRY") || Intrinsics.areEqual(transferBankDetail.getStatus(), "HOLDON")) {
                            imageView.setImageResource(R.drawable.ic_res_waiting);
                        } else {
                            CpToolbar cpToolbar2 = (CpToolbar) view.findViewById(R.id.toolbar);
                            if (cpToolbar2 != null) {
                                ImageButton imageButton2 = (ImageButton) cpToolbar2.findViewById(R.id.toolbarMore);
                                if (imageButton2 != null) {
                                    imageButton2.setVisibility(8);
                                }
                            }
                            imageView.setImageResource(R.drawable.ic_res_error);
                        }
                    } else {
                        CpToolbar cpToolbar3 = (CpToolbar) view.findViewById(R.id.toolbar);
                        if (cpToolbar3 != null) {
                            ImageButton imageButton3 = (ImageButton) cpToolbar3.findViewById(R.id.toolbarMore);
                            if (imageButton3 != null) {
                                imageButton3.setImageResource(R.drawable.ic_baseline_share_24);
                                imageButton3.setOnClickListener(new TransferDetailClickListener(transferBankDetail, (TransferDetailFragment) argument));
                            }
                        }
                        imageView.setImageResource(R.drawable.ic_res_check);
                    }
                }
                TextView textView = (TextView) view.findViewById(R.id.txv_status);
                if (textView != null) {
                    textView.setText(mapStatusBadge.getString("status"));
                }
                String nominal;
                String feeAdmin;
                String total;
                // Eight rows: id with #, time, method as Transfer Bank * plus the product name,
                // account number, account name, and three amounts, where a null amount shows as a
                // formatted zero. Total Bayar is read from the detail, not summed, and uses the
                // constructor that passes TRUE in the third position. Example: nominal "100000",
                // fee "2500" and total "102500" are each parsed and formatted separately.
                ArrayList details = CollectionsKt.arrayListOf(new Detail[]{new Detail("ID Transaksi", "#" + transferBankDetail.getId(), null, Boolean.TRUE, 4, null), new Detail("Waktu", transferBankDetail.getCreated_at(), null, Boolean.TRUE, 4, null), new Detail("Metode", ("Transfer Bank * " + transferBankDetail.getProduct_name()), null, Boolean.TRUE, 4, null), new Detail("No. Rekening", transferBankDetail.getNo_rekening().toString(), null, Boolean.TRUE, 4, null), new Detail("Nama", String.valueOf(transferBankDetail.getNama_rekening()), null, Boolean.TRUE, 4, null), new Detail("Nominal Transfer", PaymentHelper.formatRupiah((nominal = transferBankDetail.getNominal()) != null ? Long.parseLong(nominal) : 0L, true), null, Boolean.TRUE, 4, null), new Detail("Biaya Admin", PaymentHelper.formatRupiah((feeAdmin = transferBankDetail.getFee_admin()) != null ? Long.parseLong(feeAdmin) : 0L, true), null, Boolean.TRUE, 4, null), new Detail("Total Bayar", PaymentHelper.formatRupiah((total = transferBankDetail.getTotal()) != null ? Long.parseLong(total) : 0L, true), Boolean.TRUE, Boolean.TRUE)});
                DetailAdapter detailAdapter = new DetailAdapter(details);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_detail);
                if (recyclerView != null) {
                    recyclerView.setAdapter(detailAdapter);
                }
                TextView textView2 = (TextView) view.findViewById(R.id.pesan_label);
                if (textView2 != null) {
                    textView2.setText("Pesan");
                }
                TextView textView3 = (TextView) view.findViewById(R.id.pesan);
                if (textView3 != null) {
                    textView3.setText(transferBankDetail.getMessage());
                }
                // Printing is offered only for SUCCESS, and only when the application's add-on
                // data enables printing.
                if (Intrinsics.areEqual(transferBankDetail.getStatus(), "SUCCESS")) {
                    TransferDetailFragment transferDetailFragment = (TransferDetailFragment) argument;
                    Application application = transferDetailFragment.appInfo;
                    // appInfo must be assigned before a successful detail arrives; otherwise this
                    // throws UninitializedPropertyAccessException naming appInfo.
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                        throw null;
                    }
                    if (application.getDataAddon().getMIX_ADDON_PRINT()) {
                        ((MaterialButton) view.findViewById(R.id.btn_print)).setVisibility(0);
                        ((MaterialButton) view.findViewById(R.id.btn_print)).setOnClickListener(new TransferDetailClickListener(transferDetailFragment, transferBankDetail));
                    }
                }
            }
            // A null detail also reaches this return, with only the toolbar and print button
            // touched.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException, passes through rethrow, which
            // throws it itself. The throw here only satisfies the compiler and never runs with a
            // returned value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object
        // leaves unchanged, with its own type and stack trace.
        throw (T) thrown;
    }
}
