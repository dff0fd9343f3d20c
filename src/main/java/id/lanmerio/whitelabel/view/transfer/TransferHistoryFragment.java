/*
 * Lists past transfers of one kind, chosen by the required "typeTransfer" argument. The value
 * "app" is served by sesamaList, appendSesama and loadSesamaPage, and "sendmoney" by bankList,
 * appendBanks and loadBankPage. onCreate links the view model to the auth view model through its
 * session field and clears any old filter. It then builds a DownlineAdapter for the type,
 * subscribes the adapter to the matching list and starts the first load. onViewCreated attaches
 * the adapter, binds isLoading and canLoad to the show-more card, empty view and shimmer loader,
 * and wires the search field and toolbar button. Any other type value gets no adapter and no load.
 */
package id.lanmerio.whitelabel.view.transfer;

import ads.ActionDispatcher;
import ads.DelegatingObserver;
import ads.UiBindingLambda;
import ads.VisibilityFunction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.SearchTimer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;

import app.input.InputWatcher;

import app.adapters2.DownlineAdapter;
import app.adapters2.HistoryListUpdater;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.ArrayList;

import app.transfer.TransferHistoryFragmentViewModelProvider;
import app.transfer.TransferHistoryItemClickListener;
import app.transfer.TransferHistoryPagingListener;
import app.transfer.TransferHistoryViewModel;


import app.payment.NetworkConfig;

public final class TransferHistoryFragment extends AuthFragment {
    public DownlineAdapter transferAdapter;
    public String typeTransfer;
    public final SearchTimer searchTimer;
    public final ViewModelLazy viewModel;

    public TransferHistoryFragment() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransferHistoryViewModel.class), new TransferHistoryFragmentViewModelProvider(this, 0), new TransferHistoryFragmentViewModelProvider(this, 2), new TransferHistoryFragmentViewModelProvider(this, 1));
        this.searchTimer = new SearchTimer(this, 4);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
            // The class loader is set before reading, so the bundle can unparcel its values with
            // this app's classes.
            arguments.setClassLoader(TransferHistoryFragment.class.getClassLoader());
            if (!arguments.containsKey("typeTransfer")) {
                // A missing key throws, so the fragment cannot start without a type. A key holding
                // null passes the check but leaves typeTransfer null, which then matches neither
                // branch.
                throw new IllegalArgumentException("Required argument \"typeTransfer\" is missing and does not have an android:defaultValue");
            }

            this.typeTransfer = arguments.getString("typeTransfer");
        }

        // The view model's list loads later use this session.
        this.getViewModel().session = this.getAuthViewModel();

        // The old search text is cleared, so a new list is not filtered by it; filter must be
        // non-null here because length() is called on it.
        if (this.getViewModel().filter.length() > 0) {
            this.getViewModel().filter = "";
        }

        DownlineAdapter adapter;
        if (Intrinsics.areEqual(this.typeTransfer, "app")) {
            adapter = new DownlineAdapter(this.requireContext(), new TransferHistoryItemClickListener(this, 0), 1);
            this.transferAdapter = adapter;
            TransferHistoryViewModel historyViewModel = this.getViewModel();
            // observeForever has no lifecycle owner, so these subscriptions are not removed
            // automatically when the fragment or its view goes away.
            historyViewModel.sesamaList.observeForever(new DelegatingObserver(new ActionDispatcher(10, adapter, historyViewModel), 12));
        } else if (Intrinsics.areEqual(this.typeTransfer, "sendmoney")) {
            adapter = new DownlineAdapter(this.requireContext(), new TransferHistoryItemClickListener(this, 1), 1);
            this.transferAdapter = adapter;
            this.getViewModel().bankList.observeForever(new DelegatingObserver(new HistoryListUpdater(adapter, 4), 12));
        }

        // The first page is requested once the adapter is subscribed, so the loaded items reach
        // it.
        this.refreshTransfers();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_history, container, false);

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView productList = (RecyclerView) view.findViewById(R.id.rv_product);
        if (productList != null) {
            // transferAdapter is null when the type matched neither branch, and the list then
            // shows nothing.
            productList.setAdapter(this.transferAdapter);
        }

        ShimmerFrameLayout loader = (ShimmerFrameLayout) view.findViewById(R.id.loader);
        MaterialButton showMoreButton = (MaterialButton) view.findViewById(R.id.btn_show_more);
        CardView showMoreCard = (CardView) view.findViewById(R.id.card_show_more);
        View emptyView = view.findViewById(R.id.empty);
        // The empty view starts hidden for each new view.
        emptyView.setVisibility(8);
        if (showMoreButton != null) {
            showMoreButton.setOnClickListener(new TransferHistoryPagingListener(this, 0));
        }

        // isLoading drives the show-more card through a VisibilityFunction and is observed with
        // the activity as owner.
        this.getViewModel().isLoading.observe(this.requireActivity(), new DelegatingObserver(new VisibilityFunction(showMoreCard, 4), 23));
        // canLoad updates go to a binder that holds the empty view, the shimmer loader and this
        // fragment.
        this.getViewModel().canLoad.observeForever(new DelegatingObserver(new UiBindingLambda(emptyView, loader, this, 15), 23));
        TextInputEditText searchText = (TextInputEditText) view.findViewById(R.id.pencarian_text);
        if (searchText != null) {
            Object config = NetworkConfig.INSTANCE;
            Context context = view.getContext();
            searchText.setTypeface(NetworkConfig.getTypeface(context));
        }

        if (searchText != null) {
            // Each text change goes to an InputWatcher bound to this fragment.
            searchText.addTextChangedListener(new InputWatcher(6, this));
        }

        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        ((ImageButton) toolbar.findViewById(R.id.toolbarMore)).setOnClickListener(new TransferHistoryPagingListener(this, 1));
    }

    public final TransferHistoryViewModel getViewModel() {
        // The lazy resolves the view model on the first call and returns the same instance after
        // that.
        return (TransferHistoryViewModel) this.viewModel.getValue();
    }

    /**
     * For "app" and "sendmoney", an empty list is passed to the matching append method, then the
     * first page is requested with the auth view model and a null second argument. Any other type
     * does nothing.
     */
    public final void refreshTransfers() {
        if (Intrinsics.areEqual(this.typeTransfer, "app")) {
            this.getViewModel().appendSesama(new ArrayList<>());
            this.getViewModel().loadSesamaPage(this.getAuthViewModel(), null);
            return;
        }
        if (Intrinsics.areEqual(this.typeTransfer, "sendmoney")) {
            this.getViewModel().appendBanks(new ArrayList<>());
            this.getViewModel().loadBankPage(this.getAuthViewModel(), null);
        }
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
