/*
 * Shows one transaction history list (deposits, pascabayar or prabayar), picked by the category
 * argument and backed by a TransactionHistoryViewModel scoped to the host activity. onCreate
 * builds the adapter, feeds it that list's items through observeForever and launches the first
 * fetch. onViewCreated binds the views, wires the search field and show-more button, and observes
 * the paging and loading flags for the view's lifetime. Search edits write the keyword and restart
 * searchTimer, whose finish launches syncItems for this fragment. A category other than the three
 * known texts leaves the fragment with no adapter, no fetch and no listeners.
 */
package app.contacts;

import app.account2.AuthFragment;
import app.adapters2.DownlineAdapter;
import app.adapters2.HistoryListUpdater;
import ab.DelayedViewTask;
import app.mainmenu.CategoryCallback;
import app.payment.NetworkConfig;
import ads.ActionDispatcher;
import ads.DelegatingObserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HistoryListFragment extends AuthFragment {
    /**
     * Set in onCreate only for a known category; otherwise it stays null.
     */
    public DownlineAdapter adapter;
    /**
     * Read from the param1 argument in onCreate. Every branching method compares it with "Top Up",
     * "Pascabayar" and "Prabayar"; any other value, or null, makes those methods return without
     * work.
     */
    public String category;
    public CardView cardShowMore;
    public View emptyView;
    public ShimmerFrameLayout loader;
    public MaterialButton showMoreButton;
    /**
     * Built with this fragment as an AuthFragment and kind 0, so it counts 500 ms and on finish
     * launches syncItems for this fragment. The three watchers share this one instance.
     */
    public final SearchTimer searchTimer = new SearchTimer(this, 0);
    public TextInputEditText searchText;
    /**
     * Resolved lazily on first getValue. Its store, extras and factory all come from the host
     * activity, so every fragment of that activity gets the same instance and its keywords and
     * pages outlive this view.
     */
    public final ViewModelLazy viewModel$delegate;
    public final ViewModelLazy mainViewModel$delegate;

    public HistoryListFragment() {
        // Producers 0, 1 and 2 supply the activity's store, creation extras and factory.
        // ViewModelLazy takes them in the order store, factory, extras, which is why the second
        // and third arguments look swapped.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Resolved the same way as the history view model, with producers 3, 4 and 5 on the same
        // activity.
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        ViewModelProducer mainStoreProducer = new ViewModelProducer(this, 3);
        ViewModelProducer mainExtrasProducer = new ViewModelProducer(this, 4);
        ViewModelProducer mainFactoryProducer = new ViewModelProducer(this, 5);
        this.mainViewModel$delegate = new ViewModelLazy(mainViewModelClass, mainStoreProducer, mainFactoryProducer, mainExtrasProducer);
    }

    /**
     * The first call reaches requireActivity through the producers, so it throws
     * IllegalStateException if the fragment is not yet attached.
     */
    public final TransactionHistoryViewModel getViewModel() {
        return (TransactionHistoryViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments category stays null, and both onCreate and onViewCreated return
            // without setting anything up.
            this.category = arguments.getString("param1");
            arguments.getString("param2");
        }
        String str = this.category;
        if (str != null) {
            // The hash comparison only narrows the branch, and the equals call confirms it. A
            // different string that shares a hash still falls through to a plain return.
            int hashCode = str.hashCode();
            GlobalScope mainDispatchers = GlobalScope.INSTANCE;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        TransactionHistoryViewModel pascabayarViewModel = getViewModel();
                        // Pascabayar pairs handler kind 3 for row actions with updater kind 3 for
                        // the item list; each category uses its own kinds.
                        this.adapter = new DownlineAdapter(requireContext(), new HomeActionHandler(this, 3), 1);
                        // observeForever is tied to no lifecycle. The adapter therefore keeps
                        // receiving this list for as long as the view model holds it, including
                        // across view recreation; onDestroyView removes nothing.
                        pascabayarViewModel.pascabayarItems.observeForever(new DelegatingObserver(new HistoryListUpdater(this.adapter, 3), 12));
                        // Launched on GlobalScope, so the first fetch keeps running even if the
                        // fragment is destroyed before it completes.
                        BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactFetchContinuationKt.refreshPascabayar(pascabayarViewModel, this, (Continuation) cont));
                        return;
                    }
                    return;
                } else if (str.equals("Prabayar")) {
                    TransactionHistoryViewModel prabayarViewModel = getViewModel();
                    this.adapter = new DownlineAdapter(requireContext(), new HomeActionHandler(this, 0), 1);
                    prabayarViewModel.prabayarItems.observeForever(new DelegatingObserver(new HistoryListUpdater(this.adapter, 0), 12));
                    BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactFetchContinuationKt.refreshPrabayar(prabayarViewModel, this, (Continuation) cont));
                    return;
                } else {
                    return;
                }
            } else if (str.equals("Top Up")) {
                // The view model is resolved here, in onCreate, so the fragment must already be
                // attached to its activity.
                TransactionHistoryViewModel depositViewModel = getViewModel();
                // Deposit row actions go through ActionDispatcher with the view model itself,
                // while the other two lists use HomeActionHandler.
                this.adapter = new DownlineAdapter(requireContext(), new ActionDispatcher(2, depositViewModel, this), 1);
                depositViewModel.depositItems.observeForever(new DelegatingObserver(new HistoryListUpdater(this.adapter, 2), 12));
                // Same first fetch as the other lists, through the deposit refresh instead.
                BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactFetchContinuationKt.refreshDeposits(depositViewModel, this, (Continuation) cont));
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_list_history, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Posts DelayedViewTask kind 11 on the main looper to run at least 100 ms later, after
        // this method has bound the fields it may use.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(11, view, this), 100);
        View loaderView = view.findViewById(R.id.loader);
        this.loader = (ShimmerFrameLayout) loaderView;
        View showMoreView = view.findViewById(R.id.btn_show_more);
        MaterialButton materialButton = (MaterialButton) showMoreView;
        this.showMoreButton = materialButton;
        View cardView = view.findViewById(R.id.card_show_more);
        this.cardShowMore = (CardView) cardView;
        // The empty view is required by this method; a layout without R.id.empty fails on the next
        // line with NullPointerException.
        View emptyView = view.findViewById(R.id.empty);
        this.emptyView = emptyView;
        // 8 is View.GONE. The empty text stays hidden until the list handlers change it.
        emptyView.setVisibility(8);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.pencarian_label);
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.pencarian_text);
        this.searchText = textInputEditText;
        // Only the font is set here. If the layout has no search field, searchText stays null and
        // no watcher is added below.
        if (textInputEditText != null) {
            RequestOptions appConfig = NetworkConfig.requestOptions;
            Context context = view.getContext();
            textInputEditText.setTypeface(NetworkConfig.getTypeface(context));
        }
        String str = this.category;
        if (str != null) {
            int hashCode = str.hashCode();
            GlobalScope mainDispatchers = GlobalScope.INSTANCE;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        TransactionHistoryViewModel viewModel = getViewModel();
                        // The view model outlives the view, so a keyword typed in an earlier view
                        // would still filter the list. The field starts empty, so the keyword is
                        // cleared and the list synced again to match it.
                        if (viewModel.pascabayarKeyword.length() > 0) {
                            viewModel.pascabayarKeyword = "";
                            BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactSyncContinuationKt.syncItems(this, (Continuation) cont));
                        }
                        TextView textView = this.searchText;
                        if (textView != null) {
                            // Watcher kind 1 writes pascabayarKeyword; the kind passed in each
                            // branch must be the one for that branch's list.
                            textView.addTextChangedListener(new FilterTextWatcher(this, 1));
                        }
                        MaterialButton pascabayarButton = this.showMoreButton;
                        if (pascabayarButton != null) {
                            // Show-more kinds do not follow the watcher kinds: 0 is pascabayar, 1
                            // deposits and 2 prabayar.
                            pascabayarButton.setOnClickListener(new ShowMoreClickListener(this, 0));
                            // hasNextPage and loading are observed with the view lifecycle owner,
                            // so these observers stop with the view, unlike the items observer
                            // added in onCreate.
                            getViewModel().pascabayarHasNextPage.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 1), 3));
                            getViewModel().pascabayarLoading.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 2), 3));
                            // The rows may land after the loading flag (both are posted): when they
                            // land, the loader and the empty words are shown again from the held
                            // flag, so the words show only while the list is empty.
                            getViewModel().pascabayarItems.observe(getViewLifecycleOwner(), items -> new HomeActionHandler(this, 2).invoke(getViewModel().pascabayarLoading.getValue()));
                            return;
                        }
                        // Reached only when the layout has no btn_show_more. It throws
                        // UninitializedPropertyAccessException, and none of the list's observers
                        // are added.
                        Intrinsics.throwUninitializedPropertyAccessException("btnShowMore");
                        throw null;
                    }
                    return;
                } else if (str.equals("Prabayar")) {
                    TransactionHistoryViewModel prabayarViewModel = getViewModel();
                    // Same reset as pascabayar, applied to prabayarKeyword.
                    if (prabayarViewModel.prabayarKeyword.length() > 0) {
                        prabayarViewModel.prabayarKeyword = "";
                        BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactSyncContinuationKt.syncItems(this, (Continuation) cont));
                    }
                    TextView prabayarTextView = this.searchText;
                    if (prabayarTextView != null) {
                        prabayarTextView.addTextChangedListener(new FilterTextWatcher(this, 2));
                    }
                    MaterialButton prabayarButton = this.showMoreButton;
                    if (prabayarButton != null) {
                        // Show-more kind 2, has-next handler 6 and loading handler 7 belong to
                        // prabayar.
                        prabayarButton.setOnClickListener(new ShowMoreClickListener(this, 2));
                        getViewModel().prabayarHasNextPage.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 6), 3));
                        getViewModel().prabayarLoading.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 7), 3));
                        getViewModel().prabayarItems.observe(getViewLifecycleOwner(), items -> new HomeActionHandler(this, 7).invoke(getViewModel().prabayarLoading.getValue()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("btnShowMore");
                    throw null;
                } else {
                    return;
                }
            } else if (str.equals("Top Up")) {
                TransactionHistoryViewModel depositViewModel = getViewModel();
                // Same reset as the other lists, applied to depositKeyword.
                if (depositViewModel.depositKeyword.length() > 0) {
                    depositViewModel.depositKeyword = "";
                    BuildersKt.launch(mainDispatchers, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactSyncContinuationKt.syncItems(this, (Continuation) cont));
                }
                TextView depositTextView = this.searchText;
                if (depositTextView != null) {
                    depositTextView.addTextChangedListener(new FilterTextWatcher(this, 0));
                }
                MaterialButton depositButton = this.showMoreButton;
                if (depositButton != null) {
                    // Show-more kind 1, has-next handler 4 and loading handler 5 belong to
                    // deposits.
                    depositButton.setOnClickListener(new ShowMoreClickListener(this, 1));
                    getViewModel().depositHasNextPage.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 4), 3));
                    getViewModel().depositLoading.observe(getViewLifecycleOwner(), new DelegatingObserver(new HomeActionHandler(this, 5), 3));
                    getViewModel().depositItems.observe(getViewLifecycleOwner(), items -> new HomeActionHandler(this, 5).invoke(getViewModel().depositLoading.getValue()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnShowMore");
                throw null;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has bound the
     * loader.
     */
    public final ShimmerFrameLayout getLoader() {
        ShimmerFrameLayout shimmerFrameLayout = this.loader;
        if (shimmerFrameLayout != null) {
            return shimmerFrameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }

    /**
     * Passes an empty list to the category's append method, then fetches with a null page using
     * the auth view model. It returns COROUTINE_SUSPENDED when the fetch suspends, so the caller
     * waits for it, and Unit otherwise. An unknown or null category returns Unit with no work.
     */
    public final Object loadItems(Continuation continuation) {
        String str = this.category;
        if (str != null) {
            int hashCode = str.hashCode();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        getViewModel().appendPascabayarItems(new ArrayList());
                        // The null page is what sends the fetch back to the start of the list
                        // rather than the next page.
                        Object fetchPascabayarHistory = getViewModel().fetchPascabayarHistory(getAuthViewModel(), (Integer) null, continuation);
                        // When the fetch finishes without suspending, its value is dropped and
                        // Unit is returned below.
                        if (fetchPascabayarHistory == coroutineSingletons) {
                            return fetchPascabayarHistory;
                        }
                    }
                } else if (str.equals("Prabayar")) {
                    getViewModel().appendPrabayarItems(new ArrayList());
                    Object fetchPrabayarHistory = getViewModel().fetchPrabayarHistory(getAuthViewModel(), (Integer) null, continuation);
                    if (fetchPrabayarHistory == coroutineSingletons) {
                        return fetchPrabayarHistory;
                    }
                }
            } else if (str.equals("Top Up")) {
                getViewModel().appendDeposits(new ArrayList());
                Object fetchDeposits = getViewModel().fetchDeposits(getAuthViewModel(), (Integer) null, continuation);
                if (fetchDeposits == coroutineSingletons) {
                    return fetchDeposits;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
