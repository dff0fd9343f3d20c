/*
 * Adapts one Kotlin single-argument function to many UI observers. Each instance holds a branch
 * number and up to three captured objects, and invoke casts them to the types that branch expects
 * before reacting to the emitted value. Most branches take a loading Boolean and switch between a
 * shimmer placeholder and an empty-state view, reading the matching list from a view model once
 * loading ends. Other branches take an operator or item list, a chosen voucher mode string, or a
 * PIN-entered signal, and every branch returns Unit. The constructor used must store each object
 * in the field its branch reads, because invoke casts without checking and a mismatch throws
 * ClassCastException.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.fragment.app.i1_2;
*/

import app.adapters2.MultiTypeAdapter;
import app.account2.StatusBottomSheet;
import app.ui.bind.ClickHandler;
import app.sheet.InfoSheet;
import app.purchase.PurchaseViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// One class for many observers: branch picks the behaviour, the three fields hold what it captured.
public final class UiBindingLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch case in invoke; any value without a case of its own, such as 17, falls to
     * the default loading-shimmer handling.
     */
    public final int branch;
    /**
     * Second captured object. Its type depends on branch, whatever the name says: a
     * ShimmerFrameLayout for 0–2, 6, 15 and the default, a BooleanRef for 3–4, a HomeProductGroup
     * for 5 and 7, a TextInputLayout for 8–9, a selector for 10–11, the operator id String for 12
     * and a title TextView for 14 and 16.
     */
    public final Object shimmer;
    /**
     * First captured object, usually what the branch acts on: the empty-state view for 0–2 and 15,
     * a selector for 3–4, the fragment for 5, 7, 14 and 16, the InfoSheet for 8–9, and the view
     * whose visibility changes for 18 and the default.
     */
    public final Object root;
    /**
     * Third captured object: the fragment whose view model is read for 0–2, 6, 10–12 and 15, or
     * that is handed to the click handler for 3–4. It holds a HomeProduct for 5 and 7, a
     * LottieAnimationView for 8–9, a description TextView for 14 and 16, and an empty-state
     * CardView for the default.
     */
    public final Object getViewModel;

    /**
     * Each case casts obj to the value type its observer emits; unboxing a null Boolean in the
     * loading branches throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            // While loading, the empty view hides and the shimmer shows. Once loading is false,
            // the shimmer hides and the empty view appears only if itemsFirst is null or empty.
            // Example: false with 3 customers leaves the empty view gone, while false with a null
            // list counts 0 and shows it.
            case 0:
                View emptyView = (View) this.root;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) this.shimmer;
                DownlineCustomerFragment customerFragment = (DownlineCustomerFragment) this.getViewModel;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    // Across all branches, setVisibility(8) is View.GONE and setVisibility(0) is
                    // View.VISIBLE. Hiding the empty view first keeps it from showing alongside
                    // the shimmer.
                    emptyView.setVisibility(8);
                    shimmerLayout.setVisibility(0);
                } else {
                    shimmerLayout.setVisibility(8);
                    ArrayList customers = (ArrayList) customerFragment.getViewModel().itemsFirst.getValue();
                    // A list that has not been set yet counts as zero entries, so it shows the
                    // empty view.
                    int emptySize = customers != null ? customers.size() : 0;
                    if (emptySize > 0) {
                        emptyView.setVisibility(8);
                    } else {
                        emptyView.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Same logic as branch 0, but reads itemsSecond through the fragment's lazily held
            // DownlineViewModel.
            case 1:
                View emptyView2 = (View) this.root;
                ShimmerFrameLayout shimmerLayout2 = (ShimmerFrameLayout) this.shimmer;
                DownlineKomisiFragment komisiFragment = (DownlineKomisiFragment) this.getViewModel;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    emptyView2.setVisibility(8);
                    shimmerLayout2.setVisibility(0);
                } else {
                    shimmerLayout2.setVisibility(8);
                    ArrayList komisi = (ArrayList) ((DownlineViewModel) komisiFragment.viewModelLazy.getValue()).itemsSecond.getValue();
                    int emptySize2 = komisi != null ? komisi.size() : 0;
                    if (emptySize2 > 0) {
                        emptyView2.setVisibility(8);
                    } else {
                        emptyView2.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Same logic as branch 0, but reads itemsThird through the fragment's viewModel2
            // holder.
            case 2:
                View emptyView3 = (View) this.root;
                ShimmerFrameLayout shimmerLayout3 = (ShimmerFrameLayout) this.shimmer;
                DownlineWithdrawFragment2 withdrawFragment = (DownlineWithdrawFragment2) this.getViewModel;
                Boolean bool3 = (Boolean) obj;
                if (bool3.booleanValue()) {
                    emptyView3.setVisibility(8);
                    shimmerLayout3.setVisibility(0);
                } else {
                    shimmerLayout3.setVisibility(8);
                    ArrayList withdrawals = (ArrayList) ((DownlineViewModel) withdrawFragment.viewModel2.getValue()).itemsThird.getValue();
                    int emptySize3 = withdrawals != null ? withdrawals.size() : 0;
                    if (emptySize3 > 0) {
                        emptyView3.setVisibility(8);
                    } else {
                        emptyView3.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Reacts to the operator list emitted for the prepaid selector: it either hides the
            // whole selector or reveals its content and wires its click handler.
            case 3:
                CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) this.root;
                kotlin.jvm.internal.Ref.BooleanRef selectorRef = (kotlin.jvm.internal.Ref.BooleanRef) this.shimmer;
                PurchasePrabayarFragment prabayarFragment = (PurchasePrabayarFragment) this.getViewModel;
                List operators = (List) obj;
                int defaultState = CpPrabayarSelector.DEFAULT_ZERO;
                // An empty list hides the selector and drops its click listener only when the
                // selector has a view model whose operators LiveData holds Boolean.FALSE. If that
                // value is null or TRUE, or there is no view model, an empty list leaves the
                // selector untouched.
                if (operators.isEmpty()) {
                    PurchaseViewModel selectorViewModel = cpPrabayarSelector.purchaseViewModel;
                    androidx.lifecycle.LiveData operatorsState = selectorViewModel != null ? selectorViewModel.operators : null;
                    if (operatorsState != null ? kotlin.jvm.internal.Intrinsics.areEqual(operatorsState.getValue(), Boolean.FALSE) : false) {
                        cpPrabayarSelector.setOnClickListener(null);
                        cpPrabayarSelector.setVisibility(8);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // A non-empty list reveals the selector layout and operator icon and hides the
                // inner shimmer. Each findViewById result is null-checked, so a layout missing one
                // id only skips that view.
                if (!operators.isEmpty()) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) cpPrabayarSelector.findViewById(R.id.layoutSelector);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(0);
                    }
                    ImageView imageView = (ImageView) cpPrabayarSelector.findViewById(R.id.ivOperator);
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) cpPrabayarSelector.findViewById(R.id.shimmer);
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(8);
                    }
                    // Each non-empty emission installs a new ClickHandler, which replaces the
                    // previous listener. The handler shares the BooleanRef with the fragment, and
                    // 3 is passed to match this branch.
                    cpPrabayarSelector.setOnClickListener(new ClickHandler(cpPrabayarSelector, selectorRef, prabayarFragment, 3));
                }
                return kotlin.Unit.INSTANCE;
            // Mirrors branch 3 for the postpaid prepaid fragment; only the fragment type and the
            // trailing ClickHandler number, 4, differ.
            case 4:
                CpPrabayarSelector cpPrabayarSelector2 = (CpPrabayarSelector) this.root;
                kotlin.jvm.internal.Ref.BooleanRef selectorRef2 = (kotlin.jvm.internal.Ref.BooleanRef) this.shimmer;
                PurchasePrabayarPostpaidFragment postpaidFragment = (PurchasePrabayarPostpaidFragment) this.getViewModel;
                List operators2 = (List) obj;
                int defaultState2 = CpPrabayarSelector.DEFAULT_ZERO;
                if (operators2.isEmpty()) {
                    PurchaseViewModel selectorViewModel2 = cpPrabayarSelector2.purchaseViewModel;
                    androidx.lifecycle.LiveData operatorsState2 = selectorViewModel2 != null ? selectorViewModel2.operators : null;
                    if (operatorsState2 != null ? kotlin.jvm.internal.Intrinsics.areEqual(operatorsState2.getValue(), Boolean.FALSE) : false) {
                        cpPrabayarSelector2.setOnClickListener(null);
                        cpPrabayarSelector2.setVisibility(8);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                if (!operators2.isEmpty()) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) cpPrabayarSelector2.findViewById(R.id.layoutSelector);
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(0);
                    }
                    ImageView imageView2 = (ImageView) cpPrabayarSelector2.findViewById(R.id.ivOperator);
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) cpPrabayarSelector2.findViewById(R.id.shimmer);
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.setVisibility(8);
                    }
                    cpPrabayarSelector2.setOnClickListener(new ClickHandler(cpPrabayarSelector2, selectorRef2, postpaidFragment, 4));
                }
                return kotlin.Unit.INSTANCE;
            // obj is the voucher mode picked in a sheet. Only the exact text "Inject Voucher
            // Satuan" opens the purchase in that mode; every other string, including an empty one,
            // opens it as "Inject Voucher Berurutan".
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.root;
                HomeProductGroup group = (HomeProductGroup) this.shimmer;
                HomeProduct product = (HomeProduct) this.getViewModel;
                String type = (String) obj;
                // Calling getClass on the string throws NullPointerException for null before any
                // comparison runs.
                type.getClass();
                if (type.equals("Inject Voucher Satuan")) {
                    homeFragment.openPurchase(group, product, "Inject Voucher Satuan");
                    // The sheet is dismissed after the purchase opens, on both paths, and only if
                    // it is still referenced.
                    androidx.fragment.app.DialogFragment bottomSheet = homeFragment.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                } else {
                    homeFragment.openPurchase(group, product, "Inject Voucher Berurutan");
                    androidx.fragment.app.DialogFragment bottomSheet2 = homeFragment.bottomSheet;
                    if (bottomSheet2 != null) {
                        bottomSheet2.dismiss();
                    }
                }
                return kotlin.Unit.INSTANCE;
            // The shimmer is hidden unconditionally first, then shown again while loading. When
            // loading is false it stays hidden, and the empty card appears only if the view
            // model's categories list is null or empty.
            case 6:
                ShimmerFrameLayout shimmerLoading = (ShimmerFrameLayout) this.shimmer;
                CardView informationEmptyView = (CardView) this.root;
                InformationFragment informationFragment = (InformationFragment) this.getViewModel;
                Boolean loading = (Boolean) obj;
                shimmerLoading.setVisibility(8);
                if (loading.booleanValue()) {
                    informationEmptyView.setVisibility(8);
                    shimmerLoading.setVisibility(0);
                } else {
                    ArrayList informationList = (ArrayList) informationFragment.getViewModel().categories.getValue();
                    int emptySize4 = informationList != null ? informationList.size() : 0;
                    if (emptySize4 > 0) {
                        informationEmptyView.setVisibility(8);
                    } else {
                        informationEmptyView.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Makes the same mode choice as branch 5 for the web-view home fragment. It goes
            // through the static openPurchase helper, which takes the fragment as its first
            // argument, and then dismisses depositSheet instead of bottomSheet.
            case 7:
                WebViewHomeFragment webViewFragment = (WebViewHomeFragment) this.root;
                HomeProductGroup webGroup = (HomeProductGroup) this.shimmer;
                HomeProduct webProduct = (HomeProduct) this.getViewModel;
                String str = (String) obj;
                str.getClass();
                if (str.equals("Inject Voucher Satuan")) {
                    WebViewHomeFragment.openPurchase(webViewFragment, webGroup, webProduct, "Inject Voucher Satuan", 8);
                    androidx.fragment.app.DialogFragment depositSheet = webViewFragment.depositSheet;
                    if (depositSheet != null) {
                        depositSheet.dismiss();
                    }
                } else {
                    WebViewHomeFragment.openPurchase(webViewFragment, webGroup, webProduct, "Inject Voucher Berurutan", 8);
                    androidx.fragment.app.DialogFragment depositSheet2 = webViewFragment.depositSheet;
                    if (depositSheet2 != null) {
                        depositSheet2.dismiss();
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Refreshes an item list inside the sheet. The sheet's field named imageView holds an
            // ArrayList that is filled only while it is empty, so it keeps the first non-empty
            // emission. Example: 25 items, then 5 items gives a kept copy of 25, an adapter
            // showing 5, and an input visible only after the first emission.
            case 8:
                InfoSheet infoSheet = (InfoSheet) this.root;
                TextInputLayout textInputLayout = (TextInputLayout) this.shimmer;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.getViewModel;
                List newList = (List) obj;
                ArrayList arrayList = (ArrayList) infoSheet.imageView;
                if (arrayList.isEmpty()) {
                    arrayList.addAll(newList);
                }
                // The text input is hidden first on every emission, then re-shown only for lists
                // longer than the threshold below.
                if (textInputLayout != null) {
                    textInputLayout.setVisibility(8);
                }
                newList.getClass();
                // An empty list hides neither the animation nor shows the input; the adapter still
                // receives it and shows no rows.
                if (!newList.isEmpty()) {
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(8);
                    }
                    // The limit is strictly greater than 20, so exactly 20 items keep the input
                    // hidden and 21 reveal it.
                    if (newList.size() > 20 && textInputLayout != null) {
                        textInputLayout.setVisibility(0);
                    }
                }
                // The sheet's field named cardView holds the adapter here; updates are skipped
                // while it is null.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) infoSheet.cardView;
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.updateItems(newList);
                }
                return kotlin.Unit.INSTANCE;
            // Same steps as branch 8 with the same 20-item limit; the emptiness test also checks
            // the list for null before calling isEmpty.
            case 9:
                InfoSheet infoSheet2 = (InfoSheet) this.root;
                TextInputLayout textInputLayout2 = (TextInputLayout) this.shimmer;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.getViewModel;
                List newList2 = (List) obj;
                ArrayList arrayList2 = (ArrayList) infoSheet2.imageView;
                if (arrayList2.isEmpty()) {
                    newList2.getClass();
                    arrayList2.addAll(newList2);
                }
                if (textInputLayout2 != null) {
                    textInputLayout2.setVisibility(8);
                }
                if (newList2 != null && !newList2.isEmpty()) {
                    if (lottieAnimationView2 != null) {
                        lottieAnimationView2.setVisibility(8);
                    }
                    if (newList2.size() > 20 && textInputLayout2 != null) {
                        textInputLayout2.setVisibility(0);
                    }
                }
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) infoSheet2.cardView;
                if (multiTypeAdapter2 != null) {
                    newList2.getClass();
                    multiTypeAdapter2.updateItems(newList2);
                }
                return kotlin.Unit.INSTANCE;
            // The empty layout hides first. A true value shows the selector. A false value shows
            // the empty layout and hides the selector only when the view model's transactions are
            // null or empty. False with transactions present leaves the selector as it was.
            case 10:
                CardView emptyLayout = (CardView) this.root;
                CpPascabayarSelector pascabayarSelector = (CpPascabayarSelector) this.shimmer;
                PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) this.getViewModel;
                Boolean loaded = (Boolean) obj;
                emptyLayout.setVisibility(8);
                if (loaded.booleanValue()) {
                    if (pascabayarSelector != null) {
                        pascabayarSelector.setVisibility(0);
                    }
                } else {
                    Collection transactions = (Collection) fragment.getViewModel().transactions.getValue();
                    if (transactions == null || transactions.isEmpty()) {
                        emptyLayout.setVisibility(0);
                        if (pascabayarSelector != null) {
                            pascabayarSelector.setVisibility(8);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Follows branch 10 for the prepaid fragment: it reads filteredOperators and
            // null-checks the empty layout as well as the selector.
            case 11:
                RelativeLayout emptyLayout2 = (RelativeLayout) this.root;
                CpPrabayarSelector prabayarSelector3 = (CpPrabayarSelector) this.shimmer;
                PurchasePrabayarFragment fragment2 = (PurchasePrabayarFragment) this.getViewModel;
                Boolean loaded2 = (Boolean) obj;
                if (emptyLayout2 != null) {
                    emptyLayout2.setVisibility(8);
                }
                if (loaded2.booleanValue()) {
                    if (prabayarSelector3 != null) {
                        prabayarSelector3.setVisibility(0);
                    }
                } else {
                    Collection operators3 = (Collection) fragment2.getViewModel().filteredOperators.getValue();
                    if (operators3 == null || operators3.isEmpty()) {
                        if (emptyLayout2 != null) {
                            emptyLayout2.setVisibility(0);
                        }
                        if (prabayarSelector3 != null) {
                            prabayarSelector3.setVisibility(8);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Any emission triggers a lookup of the operator whose numeric id equals the stored id
            // string, but only when that string is not null. Example: id "7" matches the first
            // operator with getId() 7; the toolbar then shows its product name and a one-item list
            // is posted.
            case 12:
                String operatorId = (String) this.shimmer;
                PurchasePrabayarFragment fragment3 = (PurchasePrabayarFragment) this.getViewModel;
                View view = (View) this.root;
                Boolean loaded3 = (Boolean) obj;
                if (operatorId != null) {
                    List operators4 = (List) fragment3.getViewModel().filteredOperators.getValue();
                    Operator operator = null;
                    if (operators4 != null) {
                        Iterator operatorIterator = operators4.iterator();
                        while (operatorIterator.hasNext()) {
                            Object candidate = operatorIterator.next();
                            // The id string is parsed again for each candidate. A non-numeric
                            // string throws NumberFormatException at the first candidate, and an
                            // operator with a null id throws NullPointerException on unboxing.
                            if (((Operator) candidate).getId().intValue() == Integer.parseInt(operatorId)) {
                                operator = (Operator) candidate;
                                break;
                            }
                        }
                    }
                    // With no match, or a null filteredOperators value, nothing changes and no
                    // request is sent.
                    if (operator != null) {
                        ((CpToolbar) view.findViewById(R.id.toolbar)).setTitle(operator.getProduct_name());
                        PurchaseViewModel viewModel4 = fragment3.getViewModel();
                        List selectedOperators = kotlin.collections.CollectionsKt.listOf(operator);
                        // postValue hands the one-operator list to the main thread, so observers
                        // see it after this invoke returns, not during it.
                        viewModel4.operatorList.postValue(selectedOperators);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("operator_id", operatorId);
                        // The request body carries the id unchanged as a string property,
                        // {"operator_id": id}, and is sent right after the post.
                        fragment3.getViewModel().sendRequest(fragment3.getAuthViewModel(), jsonObject);
                    }
                }
                return kotlin.Unit.INSTANCE;
            /* Left out: Navigation's FragmentNavigator internals merged here by R8; nothing in the app makes kind 13.
            case 13:
                k3.g_2 navigator = (k3.g_2) this.root;
                androidx.fragment.app.a0_2 fragment4 = (androidx.fragment.app.a0_2) this.shimmer;
                i3.g_2 previous = (i3.g_2) this.getViewModel;
                androidx.lifecycle.v_2 lifecycleOwner = (androidx.lifecycle.v_2) obj;
                ArrayList arrayList3 = navigator.g;
                // Only observe when no entry in g already matches this fragment
                boolean alreadyListed = false;
                Iterator entryIterator = arrayList3.iterator();
                while (entryIterator.hasNext()) {
                    // An entry whose H equals the fragment's u0 means the fragment is already
                    // tracked, so no second observer is registered for it.
                    if (fe.i.a(((qd.g_2) entryIterator.next()).H, fragment4.u0)) {
                        alreadyListed = true;
                        break;
                    }
                }
                if (lifecycleOwner != null && !alreadyListed) {
                    i1_2 viewLifecycleOwner = fragment4.q();
                    viewLifecycleOwner.b();
                    androidx.lifecycle.x_2 registry = viewLifecycleOwner.X;
                    // The observer is added only once the view lifecycle has reached at least
                    // CREATED. A null lifecycle owner also skips registration.
                    if (registry.d.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        registry.a((androidx.lifecycle.u_2) navigator.i_2.d(previous));
                    }
                }
                return qd.m_2.a;
            */
            case 14:
                // Runs when the six PIN fields are complete: it joins their texts in order from
                // field 1 to 6 into the PIN, then acts according to the args' mode and stored pin.
                SignPinFragment fragment5 = (SignPinFragment) this.root;
                TextView title = (TextView) this.shimmer;
                TextView description = (TextView) this.getViewModel;
                Boolean pinEntered = (Boolean) obj;
                pinEntered.getClass();
                StringBuilder pinBuilder = new StringBuilder();
                pinBuilder.append((Object) fragment5.editTextNumber1.getText());
                pinBuilder.append((Object) fragment5.editTextNumber2.getText());
                pinBuilder.append((Object) fragment5.editTextNumber3.getText());
                pinBuilder.append((Object) fragment5.editTextNumber4.getText());
                pinBuilder.append((Object) fragment5.editTextNumber5.getText());
                pinBuilder.append((Object) fragment5.editTextNumber6.getText());
                String pin = pinBuilder.toString();
                // The first entry of a confirm flow is stored. That happens when no pin is stored
                // yet in mode "confirm", or in mode "reset-confirm" whether or not a pin is
                // stored. The headings then switch to the confirm texts, and "reset-confirm"
                // becomes "reset" so that the next entry is compared rather than stored.
                if ((fragment5.getArgs().pin == null && kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "confirm")) || kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "reset-confirm")) {
                    fragment5.getArgs().pin = pin;
                    title.setText(fragment5.getString(R.string.sign_pin_confirm_page));
                    description.setText(fragment5.getString(R.string.sign_pin_confirm_desc));
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "reset-confirm")) {
                        fragment5.getArgs().mode = "reset";
                    }
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().pin, pin)) {
                    androidx.fragment.app.Fragment response = fragment5.loadingSheet;
                    // The isAdded check keeps the same sheet from being shown twice when entries
                    // arrive while it is open.
                    if (response != null && !response.isAdded() && (kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "confirm") || kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "reset"))) {
                        StatusBottomSheet statusBottomSheet = fragment5.loadingSheet;
                        if (statusBottomSheet != null) {
                            statusBottomSheet.showResponse("Gagal", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", "error", null);
                        }
                        androidx.fragment.app.DialogFragment loadingDialog = fragment5.loadingSheet;
                        if (loadingDialog != null) {
                            loadingDialog.show(fragment5.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(fragment5.getArgs().mode, "sign")) {
                        fragment5.submitPin(pin);
                    }
                } else {
                    // A match with the stored pin submits it. Example: "123456" stored in confirm,
                    // then "123456" entered, submits; "123450" entered shows the error instead.
                    fragment5.submitPin(pin);
                }
                // Every path ends by clearing all six fields and focusing the first, so the next
                // entry starts from an empty PIN.
                fragment5.editTextNumber1.setText("");
                fragment5.editTextNumber2.setText("");
                fragment5.editTextNumber3.setText("");
                fragment5.editTextNumber4.setText("");
                fragment5.editTextNumber5.setText("");
                fragment5.editTextNumber6.setText("");
                fragment5.editTextNumber1.requestFocus();
                return kotlin.Unit.INSTANCE;
            case 15:
                View emptyView4 = (View) this.root;
                ShimmerFrameLayout shimmerLayout4 = (ShimmerFrameLayout) this.shimmer;
                TransferHistoryFragment transferFragment = (TransferHistoryFragment) this.getViewModel;
                Boolean bool4 = (Boolean) obj;
                if (bool4.booleanValue()) {
                    emptyView4.setVisibility(8);
                    shimmerLayout4.setVisibility(0);
                } else {
                    shimmerLayout4.setVisibility(8);
                    int count = 0;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(transferFragment.typeTransfer, "app")) {
                        ArrayList appTransfers = (ArrayList) transferFragment.getViewModel().sesamaList.getValue();
                        if (appTransfers != null) {
                            count = appTransfers.size();
                        }
                    } else {
                        ArrayList appTransfers2 = (ArrayList) transferFragment.getViewModel().bankList.getValue();
                        if (appTransfers2 != null) {
                            count = appTransfers2.size();
                        }
                    }
                    if (count > 0) {
                        emptyView4.setVisibility(8);
                    } else {
                        emptyView4.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Builds the PIN from the six fields as branch 14 does, but keeps the mode and pin on
            // the fragment's view model instead of its args.
            case 16:
                AccountPinSetFragment fragment6 = (AccountPinSetFragment) this.root;
                TextView title2 = (TextView) this.shimmer;
                TextView description2 = (TextView) this.getViewModel;
                Boolean pinEntered2 = (Boolean) obj;
                pinEntered2.getClass();
                StringBuilder pinBuilder2 = new StringBuilder();
                pinBuilder2.append((Object) fragment6.editTextNumber1.getText());
                pinBuilder2.append((Object) fragment6.editTextNumber2.getText());
                pinBuilder2.append((Object) fragment6.editTextNumber3.getText());
                pinBuilder2.append((Object) fragment6.editTextNumber4.getText());
                pinBuilder2.append((Object) fragment6.editTextNumber5.getText());
                pinBuilder2.append((Object) fragment6.editTextNumber6.getText());
                String pin2 = pinBuilder2.toString();
                // In mode "reset-confirm", the PIN is stored as the first entry and the headings
                // change. The mode then becomes "reset" and the fields are cleared; the inner
                // check repeats the outer one, so this always happens here.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment6.getViewModel().mode, "reset-confirm")) {
                    fragment6.getViewModel().pin = pin2;
                    title2.setText(fragment6.getString(R.string.sign_pin_confirm_page));
                    description2.setText(fragment6.getString(R.string.sign_pin_confirm_desc));
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment6.getViewModel().mode, "reset-confirm")) {
                        fragment6.getViewModel().mode = "reset";
                        fragment6.editTextNumber1.setText("");
                        fragment6.editTextNumber2.setText("");
                        fragment6.editTextNumber3.setText("");
                        fragment6.editTextNumber4.setText("");
                        fragment6.editTextNumber5.setText("");
                        fragment6.editTextNumber6.setText("");
                        fragment6.editTextNumber1.requestFocus();
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(fragment6.getViewModel().mode, "reset")) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment6.getViewModel().pin, pin2)) {
                        fragment6.submitPin(pin2);
                    } else {
                        androidx.fragment.app.Fragment response2 = fragment6.alertDialog;
                        if (response2 != null && !response2.isAdded()) {
                            StatusBottomSheet statusBottomSheet2 = fragment6.alertDialog;
                            if (statusBottomSheet2 != null) {
                                statusBottomSheet2.showResponse("Gagal", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", "error", null);
                            }
                            androidx.fragment.app.DialogFragment loadingDialog2 = fragment6.alertDialog;
                            if (loadingDialog2 != null) {
                                loadingDialog2.show(fragment6.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                        }
                    }
                } else {
                    // In any other mode the PIN is submitted at once, without a confirmation step,
                    // and the fields are not cleared.
                    fragment6.submitPin(pin2);
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                // A downline list's rows are posted, so they land after loading has ended (cases
                // 0-2 read the list held then): rows that land hide the empty words.
                List landedRows = (List) obj;
                if (landedRows != null && !landedRows.isEmpty()) {
                    ((View) this.root).setVisibility(8);
                }
                return kotlin.Unit.INSTANCE;
            // Every branch value without its own case lands here. Loading shows the shimmer and
            // hides both the content and the empty card. Not loading only hides the shimmer; this
            // branch never shows the content or the empty card again.
            default:
                ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) this.shimmer;
                View contentView = (View) this.root;
                CardView emptyCard = (CardView) this.getViewModel;
                Boolean isLoading = (Boolean) obj;
                if (isLoading.booleanValue()) {
                    loadingShimmer.setVisibility(0);
                    contentView.setVisibility(8);
                    emptyCard.setVisibility(8);
                } else {
                    loadingShimmer.setVisibility(8);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Stores its arguments in the order root, shimmer, getViewModel, so callers pass the first,
     * second and third objects that invoke reads for the branch.
     */
    public UiBindingLambda(Object obj, Object obj2, Object obj3, int branch) {
        this.branch = branch;
        this.root = obj;
        this.shimmer = obj2;
        this.getViewModel = obj3;
    }

    /**
     * Fixes branch 12 and stores the operator id in shimmer, the purchase fragment in getViewModel
     * and the view holding the toolbar in root.
     */
    public UiBindingLambda(String str, PurchasePrabayarFragment purchasePrabayarFragment, View view) {
        this.branch = 12;
        this.shimmer = str;
        this.getViewModel = purchasePrabayarFragment;
        this.root = view;
    }

    /**
     * The argument order is swapped against the general constructor: the ShimmerFrameLayout goes
     * to shimmer and the View to root. Java overload resolution picks this more specific
     * constructor whenever the first argument is statically a ShimmerFrameLayout and the second a
     * View, so the argument types decide which field gets what.
     */
    public UiBindingLambda(ShimmerFrameLayout view, View view2, Object obj, int branch) {
        this.branch = branch;
        this.shimmer = view;
        this.root = view2;
        this.getViewModel = obj;
    }
}
