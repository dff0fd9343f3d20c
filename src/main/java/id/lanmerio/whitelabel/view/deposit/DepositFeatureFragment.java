/*
 * Deposit request form with a payment method selector, a nominal selector and a submit button.
 * onCreate builds three sheets: the method sheet, the nominal sheet and a loading sheet. It also
 * fills the method sheet's dialog with its layout, title, a shimmer driven by the view model's
 * status data, and a list adapter over the deposit view model. onViewCreated wires the views to
 * those sheets. The selector callbacks link each sheet back to its selector, and the submit
 * listener gets the nominal selector, the method selector and the activity's fragment manager.
 * onViewCreated depends on the sheets that onCreate created.
 */
package id.lanmerio.whitelabel.view.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.AuthFragment;
import app.adapters2.MultiTypeAdapter;
import app.deposit.DepositFeatureStoreProvider;
import app.deposit.DepositViewModel;
import app.sheet.ActionClickListener;
import app.sheet.HelpCenterSheet;
import app.sheet.SimpleSheet;
import app.sheet.TransactionSheet;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;
import app.ui.click.WhitelabelClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Bank;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import selectors.SelectorCallback;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public final class DepositFeatureFragment extends AuthFragment
{
    public Bank bank;
    public HelpCenterSheet nominalSheet;
    public SimpleSheet loadingSheet;
    public TransactionSheet methodSheet;

    /**
     * By argument position, DepositFeatureStoreProvider 0 is the store, 2 the factory and 1 the
     * extras; the view model is created on the first getValue().
     */
    public final ViewModelLazy viewModel14;

    public DepositFeatureFragment()
    {
        KClass kClass = Reflection.getOrCreateKotlinClass(DepositViewModel.class);
        DepositFeatureStoreProvider storeProducer = new DepositFeatureStoreProvider(this, 0);
        DepositFeatureStoreProvider extrasProducer = new DepositFeatureStoreProvider(this, 1);
        DepositFeatureStoreProvider factoryProducer = new DepositFeatureStoreProvider(this, 2);
        this.viewModel14 = new ViewModelLazy(kClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The deposit view model shared with the deposit activity (viewModel14's value). */
    public final DepositViewModel getDepositViewModel()
    {
        return (DepositViewModel) viewModel14.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        Bundle args = getArguments();
        if (args != null) {
            String param1 = args.getString("param1");
            String param2 = args.getString("param2");
        }

        // The method and nominal sheets are both created with mode 0 and this fragment's context.
        methodSheet = new TransactionSheet(requireContext(), 0);
        nominalSheet = new HelpCenterSheet(requireContext(), 0);

        SimpleSheet sheet = new SimpleSheet(requireContext());
        // Put into the loading state as soon as it is created.
        sheet.showLoading();
        loadingSheet = sheet;

        TransactionSheet selectorSheet = methodSheet;
        if (selectorSheet != null) {
            DepositViewModel dialogViewModel = (DepositViewModel) viewModel14.getValue();
            BottomSheetDialog dialog = selectorSheet.dialog;
            // The dialog's views exist only after this content is set, so the lookups below must
            // follow it.
            dialog.setContentView(R.layout.df_sheet_deposit_group);

            TextView headerText = dialog.findViewById(R.id.dialog_title);
            if (headerText != null) {
                headerText.setText("Pilih Pembayaran");
            }

            ShimmerFrameLayout shimmer = dialog.findViewById(R.id.shimmer);
            LiveData liveData = dialogViewModel.statusLiveData;
            // The shimmer is bound only when the view model exposes status data; observeForever
            // keeps it updated whatever this fragment's lifecycle state.
            if (liveData != null) {
                MultiCallback binder = new MultiCallback(8, shimmer);
                liveData.observeForever(new FunctionDelegateObserver(binder, 8));
            }

            // The adapter reads its items from the deposit view model, and its MultiCallback mode
            // 9 holds the sheet so picks go back through it.
            selectorSheet.methodAdapter = new MultiTypeAdapter(dialogViewModel, new MultiCallback(9, selectorSheet));
            RecyclerView methodList = dialog.findViewById(R.id.list_method);
            if (methodList != null) {
                methodList.setAdapter((MultiTypeAdapter) selectorSheet.methodAdapter);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_deposit_feature, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setActivity(requireActivity());

        CpNominalSelector nominalSelector = view.findViewById(R.id.nominal);
        CpDepositSelector methodSelector = view.findViewById(R.id.deposit_selector);
        if (methodSelector != null) {
            // Tapping the method selector is handled by WhitelabelClickListener mode 5.
            methodSelector.setOnClickListener(new WhitelabelClickListener(this, 5));
            TransactionSheet selectorSheet = methodSheet;
            if (selectorSheet != null) {
                // One SelectorCallback, holding this fragment and the method selector, serves as
                // both the sheet's context field and its item click listener.
                selectorSheet.context = new SelectorCallback(8, this, methodSelector);
                selectorSheet.onItemClickListener = selectorSheet.context;
            }
        }

        FragmentActivity activity = getActivity();
        FragmentManager parentFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // The submit button and the nominal sheet are wired only while the fragment is attached to
        // an activity.
        if (parentFragmentManager != null) {
            MaterialButton submitBtn = view.findViewById(R.id.submit_deposit);
            if (submitBtn != null) {
                // The submit listener gets both selectors, this fragment and the activity's
                // fragment manager.
                submitBtn.setOnClickListener(new ActionClickListener(nominalSelector, this, parentFragmentManager, methodSelector, 5));
            }
            HelpCenterSheet nominalSheetBinder = nominalSheet;
            if (nominalSheetBinder != null) {
                // The nominal sheet's adapter slot holds a SelectorCallback bound to the nominal
                // selector.
                nominalSheetBinder.adapter = new SelectorCallback(9, this, nominalSelector);
            }
        }
    }
}
