/*
 * Drives a prepaid purchase screen backed by the shared PurchaseViewModel. onCreate builds the
 * loading and transaction sheets and resolves the account. It also prepares a verification dialog
 * whose form depends on the premium addon flag. onViewCreated wires the contact icon, the
 * destination input, the nominal selector and the prabayar selector. It then registers LiveData
 * observers for the submit button, the empty-product card and the detail views, and launches
 * PinAndCatalogTask with the prefix and category. onDestroyView detaches this fragment's observers
 * from four LiveData fields.
 */
package id.lanmerio.whitelabel.view.purchase;

import ads.ActionClickListener;
import ads.DispatchFunction;
import ads.UiBindingLambda;
import ads.DelegatingObserver;
import ads.ActionDispatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.account.AccountViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.account2.AuthFragment;


import app.mainmenu.PinAndCatalogTask;

import app.adapters2.InputWatcher;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry;

import java.util.ArrayList;

import app.sheet.TransactionSheet;
import app.sheet.SimpleSheet;

import app.purchase.FragmentViewModelSupplier;
import app.purchase.PurchaseViewModel;
import app.purchase.DismissAndOpenAccountCallback;
import app.purchase.PayButtonStateCallback;

import app.prepaid.SelectorLayoutListener;
import app.prepaid.PrabayarSelectorUpdater;

import app.ui.bind.TransferDetailBinder;
import app.ui.bind.ClickHandler;

import app.databinding.PrepaidInquiryBinding;


/* Left out: the app's DataBindingUtil mapper; the binding is built directly from its view
import factory.BindingFactory;
*/

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;

import app.util.ComponentHolder;

import listeners.ItemClickListener;

public final class PurchasePrabayarPostpaidFragment extends AuthFragment {

    public TransactionSheet bottomSheet;

    public SimpleSheet dataStore;

    public Group inputGroup;
    public Account account;

    public ResponseOmniinquiry omniInquiry;

    public ArrayList products;

    public String destinationNumber;

    public String selectedPrefix;

    /**
     * Assigned on both branches in onCreate, so it is non-null once onCreate has run.
     */
    public AlertDialog verifyDialog;

    /**
     * The view model is created on the first getValue call, with suppliers for the store, the
     * factory and the extras.
     */
    public final ViewModelLazy viewModel26;

    public PurchasePrabayarPostpaidFragment() {
        this.viewModel26 = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                new FragmentViewModelSupplier(this, 0),
                new FragmentViewModelSupplier(this, 2),
                new FragmentViewModelSupplier(this, 1)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.showLoading();
        this.dataStore = simpleSheet;

        TransactionSheet statusBottomSheet = new TransactionSheet(requireContext());
        statusBottomSheet.methodAdapter = new ComponentHolder(14, this);
        this.bottomSheet = statusBottomSheet;

        AccountViewModel authViewModel = getAuthViewModel();
        // When no account JSON is stored, a preview account from PaymentHelper is used instead.
        if (authViewModel.accountJson != null) {
             this.account = new Gson().fromJson(authViewModel.accountJson, Account.class);
        } else {
             /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
             AppConfig appConfig = NetworkConfig.requestOptions;
             */
             this.account = PaymentHelper.createPreviewAccount();
        }

        SharedPreferences prefs = requireActivity().getSharedPreferences("application", 0);
        String json = prefs.getString("assets", "");
        // Parsed here only to choose the dialog variant below; the Application object is not kept
        // afterwards.
        Application appInfo = new Gson().fromJson(json, Application.class);

        // This title, message, icon and button text are used only by the non-premium dialog, yet
        // they are computed on both branches.
        String title = getString(R.string.dialog_confirm);

        String message = getString(R.string.dialog_verify_na);

        Context context2 = requireContext();
        Drawable infoIcon = AppCompatResources.getDrawable(context2, R.drawable.ic_res_info);

        String buttonText = getString(R.string.dialog_btn_understand);

        // Premium members get a two-button confirm dialog with accept and later; everyone else
        // gets a single-button dialog. The two callbacks differ only in the index 0 or 1.
        if (appInfo.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            String title2 = getString(R.string.dialog_confirm);

            String message2 = getString(R.string.dialog_verify_require);

            Context context4 = requireContext();
            Drawable infoIcon2 = AppCompatResources.getDrawable(context4, R.drawable.ic_res_info);

            String positiveText = getString(R.string.dialog_verify_accept);

            String negativeText = getString(R.string.dialog_btn_later);

            Context context6 = requireContext();
            AlertDialog dialog = PaymentHelper.createConfirmDialog(context6, title2, message2, infoIcon2, positiveText, negativeText,
                    new DismissAndOpenAccountCallback(this, 0));
            this.verifyDialog = dialog;
        } else {
            Context context7 = requireContext();
            AlertDialog dialog = PaymentHelper.createPositiveDialog(context7, title, message, infoIcon, buttonText,
                    new DismissAndOpenAccountCallback(this, 1));
            this.verifyDialog = dialog;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_purchase_prabayar_postpaid;

        View root = inflater.inflate(layoutId, container, false);
        PrepaidInquiryBinding binding = new PrepaidInquiryBinding(root);

        if (binding != null) {
            binding.viewModel = getViewModel();
            // Setting the dirty bit and executing pending bindings pushes the view model into the
            // views at once; invalidateAll then schedules a full rebind.
            synchronized (binding) {
                binding.mDirtyFlags |= 0x1L;
            }
            binding.executePendingBindings();
            binding.invalidateAll();
        }

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // removeObservers removes only the observers that were registered with this fragment as
        // their owner.
        getViewModel().priceData.removeObservers(this);
        getViewModel().phoneInput.removeObservers(this);
        getViewModel().bills.removeObservers(this);
        getViewModel().products.removeObservers(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        toolbar.setActivity(requireActivity());

        ImageView icContact = (ImageView) view.findViewById(R.id.ic_contact);
        icContact.setOnClickListener(new ActionClickListener(19, this));

        MaterialButton submitInquiry = (MaterialButton) view.findViewById(R.id.submit_inquiry);
        // The button starts disabled; the input watcher, the nominal callback and the bills
        // observer all receive it.
        submitInquiry.setEnabled(false);

        View destinationView = view.findViewById(R.id.destination_number);
        TextInputEditText destinationInput = (TextInputEditText) destinationView;

        View nominalView = view.findViewById(R.id.nominal);
        CpNominalSelector nominalSelector = (CpNominalSelector) nominalView;

        destinationInput.addTextChangedListener(
                new InputWatcher(3, this, submitInquiry)
        );

        if (nominalSelector != null) {
            nominalSelector.setOnNominalChanged(
                    new PayButtonStateCallback(this, submitInquiry, destinationInput)
            );
        }

        LiveData liveData = getViewModel().bills;
        FragmentActivity owner = requireActivity();
        // This is the same callback class as the nominal listener, but it is constructed with the
        // input as the first argument.
        PayButtonStateCallback stateCallback = new PayButtonStateCallback(destinationInput, this, submitInquiry);
        liveData.observe(owner, new DelegatingObserver(stateCallback, 17));

        View selectorView = view.findViewById(R.id.prabayar_selector);
        CpPrabayarSelector selector = (CpPrabayarSelector) selectorView;
        if (selector != null) {
            selector.setVisibility(8);
            selector.setPurchaseViewModel(getViewModel());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    selector.fragmentManager = fragmentManager;
                    // The BooleanRef is one mutable flag shared by the global layout listener and
                    // the filteredOperators observer.
                    Ref.BooleanRef listener = new Ref.BooleanRef();
                    ViewTreeObserver treeObserver = selector.getViewTreeObserver();
                    if (treeObserver != null) {
                        SelectorLayoutListener gListener = new SelectorLayoutListener(selector, listener, 1);
                        treeObserver.addOnGlobalLayoutListener(gListener);
                    }
                    if (selector.purchaseViewModel != null) {
                        LiveData layoutedData = selector.purchaseViewModel.operators;
                        if (layoutedData != null) {
                            PrabayarSelectorUpdater updater = new PrabayarSelectorUpdater(selector, 2);
                            // operators is observed without a lifecycle owner, while
                            // filteredOperators and operatorList below follow this fragment's
                            // lifecycle.
                            layoutedData.observeForever(new DelegatingObserver(updater, 9));
                        }
                    }
                    if (selector.purchaseViewModel != null) {
                        LiveData layoutStateData = selector.purchaseViewModel.filteredOperators;
                        if (layoutStateData != null) {
                            UiBindingLambda uiBinding = new UiBindingLambda(selector, listener, this, 4);
                            layoutStateData.observe(this, new DelegatingObserver(uiBinding, 9));
                        }
                    }
                    if (selector.purchaseViewModel != null) {
                        LiveData layoutStateData2 = selector.purchaseViewModel.operatorList;
                        if (layoutStateData2 != null) {
                            PrabayarSelectorUpdater updater = new PrabayarSelectorUpdater(selector, 3);
                            layoutStateData2.observe(this, new DelegatingObserver(updater, 9));
                        }
                    }
                    selector.setOnItemClickListener(new ItemClickListener(16, this));
                }
            }
        }

        View groupView = view.findViewById(R.id.input_group);
        this.inputGroup = (Group) groupView;

        View productEmptyView = view.findViewById(R.id.card_product_empty);
        CardView cardProductEmpty = (CardView) productEmptyView;

        if (cardProductEmpty != null) {
            // The card starts hidden, and from then on the ActionDispatcher observing operators
            // handles it.
            cardProductEmpty.setVisibility(8);
            LiveData products = getViewModel().operators;
            ActionDispatcher listener = new ActionDispatcher(14, cardProductEmpty, this);
            products.observeForever(new DelegatingObserver(listener, 17));
        }

        LiveData priceData = getViewModel().phoneInput;
        FragmentActivity activity = requireActivity();
        TransferDetailBinder binder = new TransferDetailBinder(view, 2);
        priceData.observe(activity, new DelegatingObserver(binder, 17));

        ((MaterialButton) view.findViewById(R.id.submit_inquiry))
                .setOnClickListener(
                        new ClickHandler(nominalSelector, this, destinationInput)
                );

        // The catalog request carries prefix from productName and category_id from operatorName,
        // as they stand when the view is created.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("prefix", getViewModel().productName);
        jsonObject.addProperty("category_id", getViewModel().operatorName);

        PurchaseViewModel viewModel = getViewModel();
        AccountViewModel authViewModel = getAuthViewModel();
        DispatchFunction callback = new DispatchFunction(10);
        // PinAndCatalogTask runs in viewModelScope, so it outlives this view and stops when the
        // view model is cleared; DispatchFunction is passed to it as its callback.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new PinAndCatalogTask(viewModel, authViewModel, callback, jsonObject, null)
        );
    }

    /**
     * The first call creates the view model through viewModel26, and later calls return the same
     * instance.
     */
    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModel26.getValue();
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
    /**
     * A second alias for getAuthViewModel, returning the same instance as getAccountViewModel.
     */
    public app.account.AccountViewModel getSession() {
        return getAuthViewModel();
    }
}
