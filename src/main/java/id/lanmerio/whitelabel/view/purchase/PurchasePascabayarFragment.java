/*
 * Drives a postpaid bill screen with a destination input, a product selector and a submit button;
 * showInquiryResult turns inquiry JSON into rows on a confirmation sheet. onCreate parses app
 * settings from shared preferences and creates the loading sheet. It also builds a
 * TransactionSheet whose content is a BillDetailDialogBinding bound to the shared
 * PurchaseViewModel. onViewCreated wires the contact cards, the input watcher, the selector and
 * the LiveData observers, then starts a coroutine that loads products for the current category.
 * showInquiryResult casts the sheet's methodAdapter to DialogBinding, so onCreate must have run
 * before it.
 */
package id.lanmerio.whitelabel.view.purchase;

import app.compat.DialogUtils;

import ads.CallbackDispatcher;
import ads.UiBindingLambda;
import ads.DelegatingObserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.account.AccountViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;
import app.account2.DialogExpandListener;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.Tagihan;

import java.util.ArrayList;
import java.util.Collection;

import app.sheet.TransactionSheet;
import app.sheet.SimpleSheet;
import app.sheet.PinClickListener;

import app.purchase.PascabayarProductLoader;
import app.purchase.PurchaseViewModel;
import app.purchase.PascabayarStoreProvider;
import app.purchase.PascabayarClickListener;

import app.adapters2.InputWatcher;

import app.databinding.DialogBinding;
import app.databinding.BillDetailDialogBinding;
import app.databinding.PostpaidInquiryBinding;

import app.ui.bind.TransferDetailBinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Left out: the app's DataBindingUtil mapper; the bindings are built directly from their views
import factory.BindingFactory;
*/

import kotlin.collections.CollectionsKt;

import listeners.ItemClickListener;

import app.payment.PaymentHelper;
import app.payment.NetworkConfig;


public final class PurchasePascabayarFragment extends AuthFragment {
    /**
     * onCreate parses this from the "assets" preference, and onViewCreated reads its addon flags
     * without a null check.
     */
    public Application appInfo;
    public TextInputEditText destinationInput;

    public SimpleSheet dataStore;
    public TransactionSheet bottomSheet;

    public final ViewModelLazy viewModel25;
    /**
     * Registered in the constructor, because Fragment refuses registerForActivityResult once it
     * has moved past the created state; results go to a CallbackDispatcher that holds this
     * fragment.
     */
    public final ActivityResultLauncher resultLauncher; // Activity Result Launcher

    public PurchasePascabayarFragment() {
        this.viewModel25 = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                new PascabayarStoreProvider(this, 0),
                new PascabayarStoreProvider(this, 2),
                new PascabayarStoreProvider(this, 1)
        );

        this.resultLauncher = (ActivityResultLauncher) this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(20, this)
        );
    }

    /**
     * The first call builds the view model through viewModel25, and later calls return the same
     * instance, which the bindings, the selector and the coroutine all share.
     */
    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModel25.getValue();
    }

    /**
     * This method is static and takes the fragment as a parameter. The parsed data is stored on
     * the view model before any amount is formatted, so postpaidInquiry stays set even if a parse
     * below throws.
     */
    public static final void showInquiryResult(PurchasePascabayarFragment fragmentController, String inquiryJson) {
        Pascabayarinquiry pascabayarinquiry = new Gson().fromJson(inquiryJson, ResponsePascabayarinquiry.class).getData();
        fragmentController.getViewModel().postpaidInquiry = pascabayarinquiry;

        /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
        AppConfig appConfig = NetworkConfig.requestOptions;

        */
        // Amount fields arrive as strings; Long.parseLong throws NumberFormatException on null,
        // empty or decimal values such as "1500.00".
        String jumlahTagihan = PaymentHelper.formatRupiah(Long.parseLong(pascabayarinquiry.getJumlah_tagihan()), true);
        String biayaAdmin = PaymentHelper.formatRupiah(Long.parseLong(pascabayarinquiry.getBiaya_admin()), true);
        String totalTagihan = PaymentHelper.formatRupiah(Long.parseLong(pascabayarinquiry.getTotal_tagihan()), true);
        // longValue keeps only the whole part of a fractional number, e.g. 2500.9 would be
        // formatted as 2500.
        String fee = PaymentHelper.formatRupiah(pascabayarinquiry.getFee().longValue(), true);
        String cashback = PaymentHelper.formatRupiah(pascabayarinquiry.getCashback().longValue(), true);

        // Rows appear in this order: these six fixed rows, then any extra detail pairs from the
        // response, then Fee, and last Cashback for premium members.
        ArrayList details = CollectionsKt.arrayListOf(new Detail[]{
                new Detail("No. Pelanggan", pascabayarinquiry.getNo_pelanggan(), Boolean.FALSE, Boolean.TRUE),
                new Detail("Nama", pascabayarinquiry.getNama_pelanggan(), Boolean.FALSE, Boolean.TRUE),
                new Detail("Periode", pascabayarinquiry.getPeriode(), Boolean.FALSE, Boolean.TRUE),
                new Detail("Jumlah Tagihan", jumlahTagihan, Boolean.FALSE, Boolean.TRUE),
                new Detail("Biaya Admin", biayaAdmin, Boolean.FALSE, Boolean.TRUE),
                new Detail("Total Tagihan", totalTagihan, Boolean.FALSE, Boolean.TRUE)
        });

        Collection detailCollection = pascabayarinquiry.getDetail();
        // A null or empty detail list adds no rows; otherwise each Tagihan adds one row labelled
        // with its own key.
        if (detailCollection != null && !detailCollection.isEmpty()) {
            for (Tagihan tagihan : pascabayarinquiry.getDetail()) {
                details.add(
                        new Detail(
                                tagihan.getKey(),
                                tagihan.getValue(),
                                Boolean.FALSE,
                                Boolean.TRUE
                        )
                );
            }
        }

        details.add(
                new Detail(
                        "Fee",
                        fee,
                        Boolean.FALSE,
                        Boolean.TRUE
                )
        );

        // The flag is read from the "assets" preference on every call; when it is false, no
        // cashback row is added.
        boolean isMemerPremium =
                new Gson().fromJson(
                        fragmentController.requireContext().getSharedPreferences("application", 0).getString("assets", ""),
                        Application.class
                ).getDataAddon().getMIX_ADDON_MEMBER_PREMIUM();

        if (isMemerPremium) {
            details.add(
                    new Detail(
                            "Cashback (Premium)",
                            cashback,
                            Boolean.FALSE,
                            Boolean.TRUE
                    )
            );
        }

        /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
        AppConfig config = NetworkConfig.requestOptions;
        */
        String totalBayar = PaymentHelper.formatRupiah(pascabayarinquiry.getTotal_bayar().longValue(), true);
        // postValue hands the total to the main thread for later delivery, while the setText below
        // changes the sheet text at once.
        fragmentController.getViewModel().isBusy.postValue(totalBayar);
        fragmentController.getViewModel().operatorItems.setItems(details);

        TransactionSheet statusBottomSheet = fragmentController.bottomSheet;
        if (statusBottomSheet != null) {
            // This cast works only because onCreate stored a BillDetailDialogBinding in
            // methodAdapter; that binding was given this same PurchaseViewModel, so isBusy gets
            // the total a second time here.
            DialogBinding binding = (DialogBinding) statusBottomSheet.methodAdapter;
            PurchaseViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData g0 = viewModel.isBusy;
                if (g0 != null) {
                    g0.postValue(totalBayar);
                }
            }
            binding.detailValueText.setText(totalBayar);
        }

        DialogFragment dialogFragment = fragmentController.bottomSheet;
        if (dialogFragment != null) {
            // The sheet is shown through the activity's fragment manager under the tag
            // "sheet_deposit", not through this fragment's child manager.
            dialogFragment.show(fragmentController.requireActivity().getSupportFragmentManager(), "sheet_deposit");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        // Mode 0 is Context.MODE_PRIVATE, and the "assets" entry is the JSON that Application is
        // parsed from.
        SharedPreferences prefs = requireActivity().getSharedPreferences("application", 0);
        String assets = prefs.getString("assets", "");
        Application inst = new Gson().fromJson(assets, Application.class);
        this.appInfo = inst;

        Context context = requireContext();
        SimpleSheet sessionManager = new SimpleSheet(context);
        sessionManager.showLoading();
        this.dataStore = sessionManager;

        Context context1 = requireContext();
        PurchaseViewModel purchaseViewModel = getViewModel();
        TransactionSheet bottomSheet = new TransactionSheet(context1, 0);

        android.view.LayoutInflater layoutInflater = bottomSheet.dialog.getLayoutInflater();
        int noValue = DialogBinding.NO_VALUE;
        // The sheet layout is inflated with the dialog's own inflater and no parent, then wrapped
        // in the binding so its views can be reached as fields.
        DialogBinding dialogBinding = new BillDetailDialogBinding(layoutInflater.inflate(R.layout.df_sheet_inquiry, null, false));

        BillDetailDialogBinding binding = (BillDetailDialogBinding) dialogBinding;
        binding.viewModel = purchaseViewModel;
        // Setting the dirty bit under the binding's lock and then executing pending bindings
        // pushes the view model into the views now instead of on the next frame; invalidateAll
        // then schedules a full rebind.
        synchronized(binding) {
            binding.mDirtyFlags |= 0x1L;
        }
        binding.executePendingBindings();
        binding.invalidateAll();

        bottomSheet.methodAdapter = dialogBinding;
        // The dialog shows the binding's root, so the views showInquiryResult changes through
        // methodAdapter are the ones on screen.
        bottomSheet.dialog.setContentView(dialogBinding.getRoot());

        android.content.DialogInterface.OnShowListener onShowListener = new DialogExpandListener(1);
        bottomSheet.dialog.setOnShowListener(onShowListener);

        // Both buttons get a PinClickListener on the same sheet, and the two differ only in the
        // second argument.
        dialogBinding.negativeButton.setOnClickListener(new PinClickListener(bottomSheet, 0));
        dialogBinding.positiveButton.setOnClickListener(new PinClickListener(bottomSheet, 1));

        this.bottomSheet = bottomSheet;
        bottomSheet.confirmCallback = new ItemClickListener(15, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int resId = R.layout.fragment_purchase_pascabayar;
        View view = inflater.inflate(resId, container, false);
        PostpaidInquiryBinding binding = new PostpaidInquiryBinding(view);

        if (binding != null) {
            binding.viewModel = getViewModel();
            synchronized(binding) {
                binding.mDirtyFlags |= 0x1L;
            }
            binding.executePendingBindings();
            binding.invalidateAll();
        }

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CardView contactButton = (CardView) view.findViewById(R.id.favorite_contact); // Used as FavoriteContact
        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        toolbar.setActivity(requireActivity());

        CardView selContactCard = (CardView) view.findViewById(R.id.selector_contact);
        selContactCard.setOnClickListener(new PascabayarClickListener(this, 0));

        Application app = this.appInfo;
        // areEqual treats a null flag as not equal to TRUE, so the favourite and add-contact cards
        // are shown and wired only when the addon flag is exactly TRUE.
        if (Intrinsics.areEqual(app.getDataAddon().getMIX_ADDON_CONTACT_FAV(), Boolean.TRUE)) {
            contactButton.setVisibility(0);
            contactButton.setOnClickListener(new PascabayarClickListener(this, 1));

            CardView addContactCard = (CardView) view.findViewById(R.id.add_contact);
            addContactCard.setVisibility(0);
            addContactCard.setOnClickListener(new PascabayarClickListener(this, 2));
        }

        MaterialButton inquiryButton = (MaterialButton) view.findViewById(R.id.submit_inquiry);
        // The button starts disabled; the InputWatcher and the selector's item listener both
        // receive this button.
        inquiryButton.setEnabled(false);

        View phoneView = view.findViewById(R.id.destination_number);
        this.destinationInput = (TextInputEditText) phoneView;
        this.destinationInput.addTextChangedListener(
                new InputWatcher(1, this, inquiryButton)
        );

        CpPascabayarSelector pascabayarSelector = (CpPascabayarSelector) view.findViewById(R.id.pascabayar_selector);
        if (pascabayarSelector != null) {
            // The selector starts hidden, and it gets its view model and the activity's fragment
            // manager before its item listener is set.
            pascabayarSelector.setVisibility(8); // GONE
            pascabayarSelector.setPurchaseViewModel(getViewModel());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    pascabayarSelector.setFragmentManager(fragmentManager);
                    pascabayarSelector.setOnItemClickListener(
                            new DialogUtils(29, this, inquiryButton)
                    );
                }
            }
        }

        CardView emptyProductCard = (CardView) view.findViewById(R.id.card_product_empty);
        if (emptyProductCard != null) {
            emptyProductCard.setVisibility(8); // GONE
            // observeForever has no lifecycle owner, so this observer keeps receiving isLoading
            // changes until it is removed explicitly.
            androidx.lifecycle.LiveData liveData = getViewModel().isLoading;
            UiBindingLambda callback = new UiBindingLambda(emptyProductCard, pascabayarSelector, this, 10);
            liveData.observeForever(new DelegatingObserver(callback, 15));
        }

        androidx.lifecycle.LiveData stateData = getViewModel().phoneInput;
        FragmentActivity owner = requireActivity();
        TransferDetailBinder binder = new TransferDetailBinder(view, 1);
        // Because the activity is the owner here, this observer follows the activity's lifecycle
        // rather than the lifecycle of this view.
        stateData.observe(owner, new DelegatingObserver(binder, 15));

        ((MaterialButton) view.findViewById(R.id.submit_inquiry))
                .setOnClickListener(new PascabayarClickListener(this, 3));

        // The request body holds only category_id, taken from operatorName as it stands when the
        // view is created.
        JsonObject json = new JsonObject();
        json.addProperty("category_id", getViewModel().operatorName);

        PurchaseViewModel viewModel = getViewModel();
        AccountViewModel authViewModel = getAuthViewModel();
        // The coroutine runs in the view model's scope, so it carries on across view recreation
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PascabayarProductLoader(0, viewModel, authViewModel, json).load(continuation));
    }
}
